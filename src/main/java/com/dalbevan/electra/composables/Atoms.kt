/*
 * The design system's smallest building blocks: buttons, steppers, selection controls, input
 * fields, top app bars and small display parts. Each takes its colours from
 * LocalAmbientDalbeVanColors.current when it composes and its text styles from WUTypography, so a
 * theme change reaches every atom. The filled and outlined buttons share the private FlatButton,
 * and the icon-led text buttons share TextIconLeadingRow. The two public input fields hand
 * everything to AtomBaseInputField, which turns an InputFieldType into keyboard options, autofill
 * types and a visual transformation. The only state kept here is what a composable remembers for
 * itself, such as a password field's visibility flag.
 */
package com.dalbevan.electra.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.Card
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.SnackbarData
import androidx.compose.material.Surface
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalTextToolbar
import androidx.compose.ui.platform.TextToolbar
import androidx.compose.ui.platform.TextToolbarStatus
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.dalbevan.app.app.R
import com.dalbevan.electra.theme.LocalAmbientDalbeVanColors
import com.dalbevan.electra.theme.WUTypography

// Buttons

@Composable
fun AtomButtonPrimary(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
) {
    // The colours are read from the composition local on each composition. Because fillMaxWidth is
    // appended to the caller's modifier, the caller's own modifiers run first. When disabled, the
    // button turns to the c8 background with c5 content.
    val colors = LocalAmbientDalbeVanColors.current
    // The corner radius of 24dp is half the 48dp minimum height, so a one-line button has fully
    // round ends. If wrapped text makes the button taller than 48dp, the ends are no longer fully
    // round.
    FlatButton(
        text, onClick, modifier.fillMaxWidth(), minHeight = 48.dp, cornerRadius = 24.dp, enabled = isEnabled,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colors.surface_s5,
            contentColor = colors.textOrIcon_c15,
            disabledBackgroundColor = colors.textOrIcon_c8,
            disabledContentColor = colors.textOrIcon_c5,
        )
    )
}

/**
 * This has the same 48dp and 24dp shape as the primary button but is outlined and transparent. It
 * has no enabled parameter, so it always takes FlatButton's default of enabled.
 */
@Composable
fun AtomButtonSecondary(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = LocalAmbientDalbeVanColors.current
    // The 1dp border uses c18, the same colour as the text, so the outline and the label match.
    FlatButton(
        text, onClick, modifier.fillMaxWidth(), minHeight = 48.dp, cornerRadius = 24.dp,
        border = BorderStroke(1.dp, colors.textOrIcon_c18),
        colors = ButtonDefaults.outlinedButtonColors(backgroundColor = Color.Transparent, contentColor = colors.textOrIcon_c18)
    )
}

@Composable
fun AtomButtonTertiary(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // This is a plain text button that spans the full width. Its colour is set on the Text itself
    // and not through button colours.
    TextButton(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
    ) {
        Text(
            text = text,
            style = WUTypography.cta_a,
            color = LocalAmbientDalbeVanColors.current.textOrIcon_c18
        )
    }
}

/**
 * A small rounded button with an optional leading icon; imageUrlAndTint holds the icon's URL and
 * tint key, and an empty URL leaves the icon out.
 */
@Composable
fun AtomButtonPill(
    buttonElevation: ButtonElevation = ButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
    modifier: Modifier = Modifier,
    ctaCopy: String,
    imageUrlAndTint: Pair<String, String?> = Pair("", null),
    onClick: () -> Unit,
    enabled: Boolean = true,
) {
    // The pill's 16dp corner radius is half its 32dp minimum height, which gives round ends at the
    // minimum size.
    val colors = LocalAmbientDalbeVanColors.current
    Button(
        onClick = AtomButtonPillOnClick(onClick),
        modifier = modifier.heightIn(min = 32.dp),
        enabled = enabled,
        elevation = buttonElevation,
        shape = RoundedCornerShape(16.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colors.surface_s6,
            contentColor = colors.textOrIcon_c18,
            disabledBackgroundColor = colors.surface_s2,
            disabledContentColor = colors.textOrIcon_c6,
        )
    ) {
        // An empty URL drops both the icon and its 8dp spacer, so the text is not pushed in. A
        // null tint is passed on to ImageByUrl unchanged.
        if (imageUrlAndTint.first.isNotEmpty()) {
            ImageByUrl(
                url = imageUrlAndTint.first,
                modifier = Modifier.size(16.dp),
                tintColor = imageUrlAndTint.second
            )
            Spacer(modifier = Modifier.width(8.dp))
        }
        Text(text = ctaCopy, style = WUTypography.body2_b)
    }
}

/**
 * The card primary button reverses the usual colours: a c1 background with c15 text. It is always
 * enabled, so the disabled colours from ButtonDefaults never show.
 */
@Composable
fun AtomButtonCardPrimary(
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = LocalAmbientDalbeVanColors.current
    FlatButton(
        label, onClick, modifier.fillMaxWidth(), minHeight = 44.dp, cornerRadius = 8.dp,
        colors = ButtonDefaults.buttonColors(backgroundColor = colors.textOrIcon_c1, contentColor = colors.textOrIcon_c15)
    )
}

/**
 * The card's secondary button on the s1 surface.
 */
@Composable
fun AtomButtonCardSecondaryS1(
    onClick: () -> Unit,
    secondaryButtonText: String,
    modifier: Modifier = Modifier,
) {
    val colors = LocalAmbientDalbeVanColors.current
    // Unlike the other FlatButton callers, this one does not add fillMaxWidth. Its width comes
    // from the content unless the caller's modifier sets one.
    FlatButton(
        secondaryButtonText, onClick, modifier, minHeight = 44.dp, cornerRadius = 8.dp,
        border = BorderStroke(1.dp, colors.textOrIcon_c8),
        colors = ButtonDefaults.outlinedButtonColors(backgroundColor = colors.surface_s1, contentColor = colors.textOrIcon_c18)
    )
}

/**
 * The flat, rounded body of the primary, secondary and card buttons, the text in cta_a; with a border it
 * is the outlined button (OutlinedButton is this Button with a border).
 */
@Composable
private fun FlatButton(
    text: String, onClick: () -> Unit, modifier: Modifier, minHeight: Dp, cornerRadius: Dp, colors: ButtonColors,
    enabled: Boolean = true, border: BorderStroke? = null,
) {
    // heightIn is appended after the caller's modifier, so a caller's own height limit comes
    // first. Elevation is zero both at rest and when pressed, so the button never lifts. A null
    // border gives a plain filled button.
    Button(
        onClick = onClick,
        enabled = enabled,
        modifier = modifier.heightIn(min = minHeight),
        shape = RoundedCornerShape(cornerRadius),
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
        border = border,
        colors = colors
    ) {
        Text(text = text, style = WUTypography.cta_a)
    }
}

/**
 * A text button led by an icon; leadingIconImage holds the icon's URL and tint key.
 */
@Composable
fun AtomTextButtonIconLeading(
    buttonElevation: ButtonElevation = ButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
    modifier: Modifier = Modifier,
    ctaCopy: String,
    leadingIconImage: Pair<String, String>,
    onClick: () -> Unit,
    enabled: Boolean = true,
) {
    // The elevation parameter defaults to zero at rest and when pressed, and it is passed on to
    // TextButton. The click is wrapped in AtomTextButtonIconLeadingClick and not passed on
    // directly.
    TextButton(
        onClick = AtomTextButtonIconLeadingClick(onClick),
        modifier = modifier,
        enabled = enabled,
        elevation = buttonElevation,
    ) {
        TextIconLeadingRow(ctaCopy, leadingIconImage)
    }
}

@Composable
fun AtomTextIconLeading_button(
    label: String,
    action: () -> Unit,
    leadingIcon: Pair<String, String>,
) {
    TextButton(onClick = action) {
        // This draws the same row as AtomTextButtonIconLeading, but the caller cannot set a
        // modifier, enabled or elevation.
        TextIconLeadingRow(label, leadingIcon)
    }
}

/**
 * The sign-up screen's resend link: listenerOptions holds the icon's URL and tint key,
 * listenerData runs on click.
 */
@Composable
fun AtomTextIconLeading_button_only_for_signup(
    text: String,
    listenerOptions: Pair<String, String>,
    listenerData: () -> Unit,
) {
    TextButton(onClick = listenerData) {
        TextIconLeadingRow(text, listenerOptions)
    }
}

/**
 * This is called inside a TextButton's content, so the icon, spacer and text line up in that
 * button's row. The 20dp icon is larger than the pill's 16dp icon.
 */
@Composable
private fun TextIconLeadingRow(text: String, icon: Pair<String, String>) {
    // An empty URL leaves the icon out, so the text starts at the button's edge.
    if (icon.first.isNotEmpty()) {
        ImageByUrl(
            url = icon.first,
            modifier = Modifier.size(20.dp),
            tintColor = icon.second
        )
        Spacer(modifier = Modifier.width(8.dp))
    }
    // The colour is set on the Text itself, so the text does not follow the button's content
    // colour. It stays c18 even when AtomTextButtonIconLeading is disabled.
    Text(
        text = text,
        style = WUTypography.cta_a,
        color = LocalAmbientDalbeVanColors.current.textOrIcon_c18
    )
}

// Steppers, check box, radio button, switch

@Composable
fun AtomStepperPlus(
    enable: Boolean,
    onClick: () -> Unit,
) {
    // This shares StepperButton with AtomStepperMinus, so both get the same 40dp circle and the
    // same disabled handling. Only the content differs.
    StepperButton(enable, onClick, ComposableSingletonsAtoms.lambda4)
}

@Composable
fun AtomStepperMinus(
    enable: Boolean,
    onClick: () -> Unit,
) {
    // The minus stepper shows the text "-1" in h5_a and c18.
    StepperButton(enable, onClick) {
        Text(
            "-1",
            color = LocalAmbientDalbeVanColors.current.textOrIcon_c18,
            style = WUTypography.h5_a
        )
    }
}

@Composable
private fun StepperButton(enable: Boolean, onClick: () -> Unit, content: @Composable () -> Unit) {
    // The modifier order matters here. clip comes before background, so the fill is drawn as a
    // circle. clickable comes after clip, so the press ripple stays inside the circle. The alpha
    // change comes first, so it dims the background and the content together.
    val colors = LocalAmbientDalbeVanColors.current
    // A disabled stepper stays in place at half alpha and ignores taps.
    Box(
        modifier = Modifier
            .size(40.dp)
            .alpha(if (enable) 1f else 0.5f)
            .clip(CircleShape)
            .background(colors.surface_s6)
            .clickable(enabled = enable, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        content()
    }
}

@Composable
fun AtomCheckbox(
    onCheckedChange: ((Boolean) -> Unit)?,
    checked: Boolean,
    enabled: Boolean = true,
) {
    // Following Material's Checkbox rules, a null onCheckedChange makes the box passive: it only
    // shows checked and leaves clicks to a parent. When disabled, it uses c8.
    val colors = LocalAmbientDalbeVanColors.current
    Checkbox(
        checked = checked,
        onCheckedChange = onCheckedChange,
        enabled = enabled,
        colors = CheckboxDefaults.colors(
            checkedColor = colors.textOrIcon_c18,
            uncheckedColor = colors.textOrIcon_c6,
            checkmarkColor = colors.textOrIcon_c15,
            disabledColor = colors.textOrIcon_c8,
        )
    )
}

@Composable
fun AtomRadioButton(
    isSelected: Boolean,
    onClick: (() -> Unit)?,
) {
    val colors = LocalAmbientDalbeVanColors.current
    // A null onClick makes the radio button passive, as with the check box. There is no enabled
    // parameter.
    RadioButton(
        selected = isSelected,
        onClick = onClick,
        colors = RadioButtonDefaults.colors(
            selectedColor = colors.textOrIcon_c18,
            unselectedColor = colors.textOrIcon_c6,
        )
    )
}

@Composable
fun AtomToggleSwitch(
    switchStateUpdate: (Boolean) -> Unit,
    switchState: Boolean,
    enabled: Boolean = true,
) {
    val colors = LocalAmbientDalbeVanColors.current
    // checkedTrackAlpha of 1f shows the c12 track at full strength instead of Material's default
    // reduced alpha. The thumb is c15 in both states, so only the track colour and the thumb's
    // position tell on from off.
    Switch(
        checked = switchState,
        onCheckedChange = switchStateUpdate,
        enabled = enabled,
        colors = SwitchDefaults.colors(
            checkedThumbColor = colors.textOrIcon_c15,
            checkedTrackColor = colors.textOrIcon_c12,
            checkedTrackAlpha = 1f,
            uncheckedThumbColor = colors.textOrIcon_c15,
            uncheckedTrackColor = colors.textOrIcon_c7,
        )
    )
}

// Input fields

/**
 * Stands in for the platform's cut/copy/paste menu where a field is not copy-pasteable: the menu
 * never shows.
 */
private object NoTextToolbar : TextToolbar {
    /**
     * The status is a constant, so it still reports Hidden right after showMenu is called.
     */
    override val status: TextToolbarStatus = TextToolbarStatus.Hidden
    override fun hide() {}
    override fun showMenu(
        rect: Rect,
        onCopyRequested: (() -> Unit)?,
        onPasteRequested: (() -> Unit)?,
        onCutRequested: (() -> Unit)?,
        onSelectAllRequested: (() -> Unit)?
    ) {}
}

/**
 * This when has no else branch, so a new InputFieldType constant will not compile until it gets
 * keyboard options here. The imeAction comes from the caller, which chooses between Done and Next.
 */
private fun InputFieldType.keyboardOptions(imeAction: ImeAction) = when (this) {
    // Names and street addresses capitalise each word.
    InputFieldType.FIRSTNAME, InputFieldType.LASTNAME, InputFieldType.ADDRESS ->
        KeyboardOptions(capitalization = KeyboardCapitalization.Words, keyboardType = KeyboardType.Text, imeAction = imeAction)
    InputFieldType.EMAIL -> KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = imeAction)
    // This only chooses the password keyboard. The dots come from the visual transformation in
    // AtomBaseInputField.
    InputFieldType.PASSWORD -> KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = imeAction)
    // SENTENCE keeps the default keyboard type and only capitalises sentences.
    InputFieldType.SENTENCE -> KeyboardOptions(capitalization = KeyboardCapitalization.Sentences, imeAction = imeAction)
    InputFieldType.PHONE -> KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = imeAction)
    InputFieldType.NUMBER -> KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = imeAction)
    InputFieldType.STANDARD -> KeyboardOptions(imeAction = imeAction)
}

/**
 * Unlike keyboardOptions, this has an else branch. SENTENCE, NUMBER, STANDARD and any new type get
 * an empty list, and with an empty list AtomBaseInputField leaves the autofill modifier out.
 */
@OptIn(ExperimentalComposeUiApi::class)
private val InputFieldType.autofillTypes
    get() = when (this) {
        InputFieldType.FIRSTNAME -> listOf(AutofillType.PersonFirstName)
        InputFieldType.LASTNAME -> listOf(AutofillType.PersonLastName)
        InputFieldType.EMAIL -> listOf(AutofillType.EmailAddress)
        InputFieldType.PASSWORD -> listOf(AutofillType.Password)
        InputFieldType.PHONE -> listOf(AutofillType.PhoneNumber)
        InputFieldType.ADDRESS -> listOf(AutofillType.AddressStreet)
        else -> emptyList()
    }

/**
 * The text field every input field of the design system is built on. Its parameters keep the order
 * of InputFieldDomainModel, and a caller passes some of them by position, so keep the order.
 * A leading button with an icon URL wins over leadingText; a password field shows its visibility
 * toggle instead of trailingIcon. An error shows errorText under the field, otherwise the helper
 * text or the CTA shows there.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun AtomBaseInputField(
    modifier: Modifier = Modifier,
    valueText: String,
    onValueChange: (String) -> Unit,
    labelText: String = "",
    placeholderText: String = "",
    leadingButton: LeadingIconButton? = null,
    leadingText: String = "",
    trailingIcon: ImageDataClass? = null,
    isInError: Boolean = false,
    errorText: String = "",
    helperText: String = "",
    copyPasteable: Boolean = true,
    inputFieldType: InputFieldType = InputFieldType.STANDARD,
    ctaText: String? = null,
    ctaAction: (() -> Unit)? = null,
    onFocusLost: () -> Unit = {},
    imeActionIfThisIsTheLastInputFieldOnTheScreen: (() -> Unit)? = null,
) {
    val colors = LocalAmbientDalbeVanColors.current
    val focusManager = LocalFocusManager.current
    // The flag is remembered per field and starts false, so a password shows masked at first. It
    // survives recomposition but is reset when the field leaves the composition.
    val passwordVisibility = remember { mutableStateOf(false) }
    // The wrapper is rebuilt only when the caller passes a different onValueChange. The same
    // instance goes to the text field and to autofill, so typed text and filled-in text reach the
    // caller through one path.
    val onTextChange = remember(onValueChange) { TextChangeAction(onValueChange) }
    val autofillTypes = inputFieldType.autofillTypes
    Column(modifier = modifier) {
        // The toolbar swap reaches only the text field inside this block. The error and helper
        // text below it still use the platform's toolbar.
        CompositionLocalProvider(
            LocalTextToolbar provides if (copyPasteable) LocalTextToolbar.current else NoTextToolbar
        ) {
            // For a type with no autofill types, the plain Modifier is added, which changes
            // nothing.
            OutlinedTextField(
                value = valueText,
                onValueChange = onTextChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .onFocusLost(FocusLostAction(onFocusLost))
                    .then(if (autofillTypes.isEmpty()) Modifier else Modifier.autofill(autofillTypes, onTextChange)),
                textStyle = WUTypography.h5_a,
                label = if (labelText.isNotEmpty()) { { LabelText(labelText)() } } else null,
                placeholder = if (placeholderText.isNotEmpty()) { { PlaceholderText(placeholderText)() } } else null,
                leadingIcon = when {
                    // A leading button whose icon URL is empty falls through to leadingText. For
                    // example, a button with the URL "" and leadingText "+44" shows "+44".
                    leadingButton != null && leadingButton.iconImage.first.isNotEmpty() -> { { LeadingIcon(leadingButton)() } }
                    leadingText.isNotEmpty() -> { { LeadingText(leadingText)() } }
                    else -> null
                },
                trailingIcon = when {
                    // A password field always shows its visibility toggle, even if the caller
                    // passes a trailingIcon. A trailingIcon with an empty URL shows nothing.
                    inputFieldType == InputFieldType.PASSWORD -> { { PasswordVisibilityButton(passwordVisibility)() } }
                    trailingIcon != null && trailingIcon.imageUrl.isNotEmpty() -> { { TrailingIcon(trailingIcon)() } }
                    else -> null
                },
                isError = isInError,
                visualTransformation = when {
                    // Once the password is made visible, this branch fails, the PHONE check also
                    // fails, and the text is shown with no transformation.
                    inputFieldType == InputFieldType.PASSWORD && !passwordVisibility.value -> PasswordVisualTransformation()
                    inputFieldType == InputFieldType.PHONE -> PhoneNumberVisualTransformation()
                    else -> VisualTransformation.None
                },
                keyboardOptions = inputFieldType.keyboardOptions(
                    if (imeActionIfThisIsTheLastInputFieldOnTheScreen != null) ImeAction.Done else ImeAction.Next
                ),
                keyboardActions = KeyboardActions(
                    onDone = KeyboardDoneAction(imeActionIfThisIsTheLastInputFieldOnTheScreen, focusManager)
                ),
                singleLine = true,
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    textColor = colors.textOrIcon_c18,
                    focusedBorderColor = colors.textOrIcon_c18,
                    unfocusedBorderColor = colors.textOrIcon_c7,
                    focusedLabelColor = colors.textOrIcon_c18,
                    unfocusedLabelColor = colors.textOrIcon_c6,
                    cursorColor = colors.textOrIcon_c18,
                    errorBorderColor = colors.textOrIcon_c13,
                    errorLabelColor = colors.textOrIcon_c13,
                )
            )
        }
        // The error text and the content in the AnimatedVisibility are complementary. An error
        // with text shows the error and hides the helper or CTA. An error with empty text gives
        // !true || true = true, so the helper still shows and only the border and label turn to
        // the error colour.
        InputFieldErrorText(isInError, errorText)
        AnimatedVisibility(visible = !isInError || errorText.isEmpty()) {
            // The content is built from the CTA and helper values and then called with the
            // AnimatedVisibility scope as its receiver.
            AtomBaseInputFieldContent(ctaText, ctaAction, helperText)(this)
        }
    }
}

/**
 * The error under an input field, shown while the field is in error and the text is not empty.
 */
@Composable
private fun InputFieldErrorText(isError: Boolean, errorText: String) {
    if (isError && errorText.isNotEmpty()) {
        // The 8dp spacer is added only together with the text, so a field with no error keeps no
        // gap.
        Spacer8()
        Text(
            text = errorText,
            modifier = Modifier.padding(start = 16.dp),
            style = WUTypography.body2_a,
            color = LocalAmbientDalbeVanColors.current.textOrIcon_c13
        )
    }
}

@Composable
fun AtomInputFieldPrimary(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    labelText: String = "",
    placeholder: String = "",
    helperText: String = "",
    inputFieldHasError: Boolean = false,
    errorText: String = "",
    inputFieldType: InputFieldType = InputFieldType.STANDARD,
    leadingIconButton: LeadingIconButton? = null,
    loseFocusEvent: () -> Unit = AtomInputFieldPrimaryEmpty,
    buttonEnablementEvent: (() -> Unit)? = null,
) {
    // A non-null buttonEnablementEvent gives the keyboard a Done key that runs it. A null one
    // gives Next, which KeyboardActions handles by default by moving focus. This field has no
    // trailing icon or CTA, and it is always copy-pasteable.
    AtomBaseInputField(
        modifier = modifier,
        valueText = value,
        onValueChange = onValueChange,
        labelText = labelText,
        placeholderText = placeholder,
        leadingButton = leadingIconButton,
        isInError = inputFieldHasError,
        errorText = errorText,
        helperText = helperText,
        inputFieldType = inputFieldType,
        onFocusLost = loseFocusEvent,
        imeActionIfThisIsTheLastInputFieldOnTheScreen = buttonEnablementEvent,
    )
}

/**
 * An input field with a call to action under it (e.g. a link to reset the password); onDoneEvent
 * runs when the keyboard's done key is pressed.
 */
@Composable
fun AtomInputFieldSecondary(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String = "",
    inputFieldHasError: Boolean = false,
    errorText: String = "",
    inputFieldType: InputFieldType = InputFieldType.STANDARD,
    ctaText: String,
    ctaAction: () -> Unit,
    loseFocusEvent: () -> Unit = AtomInputFieldSecondaryEmpty,
    onDoneEvent: (() -> Unit)? = null,
) {
    // There is no label or helper text, so when there is no error, the area under the field shows
    // the CTA.
    AtomBaseInputField(
        modifier = modifier,
        valueText = value,
        onValueChange = onValueChange,
        placeholderText = placeholder,
        isInError = inputFieldHasError,
        errorText = errorText,
        inputFieldType = inputFieldType,
        ctaText = ctaText,
        ctaAction = ctaAction,
        onFocusLost = loseFocusEvent,
        imeActionIfThisIsTheLastInputFieldOnTheScreen = onDoneEvent,
    )
}

/**
 * Looks like an input field but opens a picker: the whole field is one click target and its text
 * cannot be typed in. imageUrl, when given, shows at the end of the field.
 */
@Composable
fun AtomFakeInputFieldButton(
    modifier: Modifier = Modifier,
    clickEvent: (() -> Unit)?,
    label: String,
    text: String,
    imageUrl: String? = null,
    imageTint: String? = null,
    isError: Boolean = false,
    errorText: String = "",
) {
    val colors = LocalAmbientDalbeVanColors.current
    // The wrapper is rebuilt only when clickEvent changes. clickEvent may be null.
    val onClick = remember(clickEvent) { TextFieldClickAction(clickEvent) }
    Column(modifier = modifier) {
        Box {
            // A disabled field takes its look from the disabled colour slots, which win over the
            // error slots. So the c13 error colour for the border and label is chosen here by hand
            // from isError. A null imageTint is turned into an empty string.
            OutlinedTextField(
                value = text,
                onValueChange = AtomFakeInputFieldButtonNoOp,
                modifier = Modifier.fillMaxWidth(),
                enabled = false,
                readOnly = true,
                singleLine = true,
                textStyle = WUTypography.h5_a,
                label = if (label.isNotEmpty()) { { LabelText(label)() } } else null,
                trailingIcon = if (!imageUrl.isNullOrEmpty()) { { TrailingIcon(ImageDataClass(imageUrl, imageTint ?: ""))() } } else null,
                isError = isError,
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    disabledTextColor = colors.textOrIcon_c18,
                    disabledBorderColor = if (isError) colors.textOrIcon_c13 else colors.textOrIcon_c7,
                    disabledLabelColor = if (isError) colors.textOrIcon_c13 else colors.textOrIcon_c6,
                )
            )
            // The disabled field takes no input, so a box over it catches the click.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .semantics { contentDescription = label }
                    .clickable(onClick = onClick)
            )
        }
        // The error text lies outside the Box that has the click overlay, so tapping it does not
        // open the picker.
        InputFieldErrorText(isError, errorText)
    }
}

@Composable
fun WULargeInputField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String?,
    placeholder: String?,
    modifier: Modifier = Modifier,
) {
    val colors = LocalAmbientDalbeVanColors.current
    // singleLine is not set, so the text wraps and the field grows past its 120dp minimum. A null
    // label or placeholder becomes an empty string, so both slots are always filled.
    OutlinedTextField(
        value = value,
        onValueChange = WULargeInputFieldValueChange(onValueChange),
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 120.dp),
        textStyle = WUTypography.h5_a,
        label = { WULargeInputFieldLabel(label.orEmpty())() },
        placeholder = { WULargeInputFieldPlaceholder(placeholder.orEmpty())() },
        colors = TextFieldDefaults.outlinedTextFieldColors(
            textColor = colors.textOrIcon_c18,
            focusedBorderColor = colors.textOrIcon_c18,
            unfocusedBorderColor = colors.textOrIcon_c7,
            focusedLabelColor = colors.textOrIcon_c18,
            unfocusedLabelColor = colors.textOrIcon_c6,
        )
    )
}

/**
 * Wraps a text field or progress indicator so Material's primary colour is the theme's text colour.
 */
@Composable
fun MyCustomTextFieldTheme(content: @Composable () -> Unit) {
    // This copies the current Material colours and changes only primary, and typography and shapes
    // are inherited. A progress indicator inside, which defaults to primary, is drawn in c18.
    MaterialTheme(
        colors = MaterialTheme.colors.copy(primary = LocalAmbientDalbeVanColors.current.textOrIcon_c18),
        content = content
    )
}

// Top app bars

/**
 * Top app bar with c15 title and icon, over whatever lies behind it. A null navIconOnClickEvent
 * shows no back button.
 */
@Composable
fun AtomTopAppBarC15(
    title: String,
    navIconOnClickEvent: (() -> Unit)? = null,
) {
    val colors = LocalAmbientDalbeVanColors.current
    // No Surface is drawn, so whatever lies behind shows through. The actions are fixed to
    // ComposableSingletonsAtoms.lambda1, so a caller cannot add any. The content holder is built
    // and then called at once.
    WUTopAppBarContent(
        subHeader = "",
        title = title,
        subHeaderContent = null,
        navIconOnClickEvent = navIconOnClickEvent,
        iconColor = colors.textOrIcon_c15,
        titleColor = colors.textOrIcon_c15,
        actions = ComposableSingletonsAtoms.lambda1
    )()
}

/**
 * Top app bar with c18 title and icon on backgroundColor; subHeaderContent shows under the title.
 */
@Composable
fun AtomTopAppBarC18(
    title: String,
    navIconOnClickEvent: (() -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = ComposableSingletonsAtoms.lambda2,
    backgroundColor: Color = LocalAmbientDalbeVanColors.current.surface_s1,
    subHeaderContent: (@Composable () -> Unit)? = null,
) {
    val colors = LocalAmbientDalbeVanColors.current
    // The Surface's contentColor sets c18 for any child that has no colour of its own, such as
    // icons inside actions. The default background is read from the composition local where the
    // bar is used.
    Surface(color = backgroundColor, contentColor = colors.textOrIcon_c18) {
        WUTopAppBarContent(
            subHeader = "",
            title = title,
            subHeaderContent = subHeaderContent,
            navIconOnClickEvent = navIconOnClickEvent,
            iconColor = colors.textOrIcon_c18,
            titleColor = colors.textOrIcon_c18,
            actions = actions
        )()
    }
}

@Composable
fun WUTopAppBarTitle(titleColor: Color, title: String) {
    // This builds the title holder and calls it straight away, so the title can be used without
    // the rest of the bar.
    WUTopAppBarTitleProvider(title, titleColor)()
}

@Composable
fun WUTopAppBarNavIcon(navIconOnClickEvent: (() -> Unit)?, iconColor: Color) {
    WUTopAppBarNavIconButton(navIconOnClickEvent, iconColor)()
}

// Small parts

@Composable
fun WUDivider() {
    // This is a 1dp line in c9.
    Divider(color = LocalAmbientDalbeVanColors.current.textOrIcon_c9, thickness = 1.dp)
}

/**
 * A chevron that points down when closed and up when open.
 */
@Composable
fun WUExpandableChevron(isOpen: Boolean, color: Color) {
    // Turning the down arrow by 180 degrees makes it point up. The content description names what
    // a tap would do next.
    Icon(
        imageVector = Icons.Filled.KeyboardArrowDown,
        contentDescription = if (isOpen) "collapse" else "expand",
        modifier = Modifier.rotate(if (isOpen) 180f else 0f),
        tint = color
    )
}

/**
 * The loading screen: the logo over a spinner in Material's primary colour, centred.
 */
@Composable
fun AtomLoadingLogo921() {
    // The column fills its parent and centres the logo and spinner on both axes.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_logo_dalbevan),
            contentDescription = null
        )
        Spacer24()
        // No colour is passed, so the spinner takes Material's primary colour, which is c18 inside
        // MyCustomTextFieldTheme.
        CircularProgressIndicator()
    }
}

/**
 * Loading dots: blipCount dots that fade in and out one after another.
 */
@Composable
fun Throbber(blipCount: Int) {
    // One cycle lasts 300 ms per dot, and then the phase restarts at 0. With blipCount 3, the
    // phase runs from 0 to 3 over 900 ms.
    val transition = rememberInfiniteTransition(label = "throbber")
    val phase by transition.animateFloat(
        initialValue = 0f,
        targetValue = blipCount.toFloat(),
        animationSpec = infiniteRepeatable(tween(durationMillis = 300 * blipCount), RepeatMode.Restart),
        label = "throbber phase"
    )
    val color = LocalAmbientDalbeVanColors.current.textOrIcon_c18
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Only the dot whose index equals the integer part of the phase is fully opaque. The
        // others stay at 0.3. For example, a phase of 1.6 lights dot 1. Alpha is applied before
        // clip and background, so it dims the drawn circle.
        repeat(blipCount) { index ->
            Box(
                modifier = Modifier
                    .size(8.dp)
                    .alpha(if (phase.toInt() == index) 1f else 0.3f)
                    .clip(CircleShape)
                    .background(color)
            )
        }
    }
}

/**
 * One segment of a segmented control: icon over text, in c18 when selected and c6 otherwise.
 */
@Composable
fun SegmentIconAndText(content: SectionIconAndTextAndPageContent) {
    val colors = LocalAmbientDalbeVanColors.current
    // isSelected is read from state, so changing it recomposes the segment. The chosen colour
    // applies only to the text; the icon keeps its own tintColor.
    val color = if (content.isSelected.value) colors.textOrIcon_c18 else colors.textOrIcon_c6
    Column(
        modifier = Modifier.padding(vertical = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ImageByUrl(
            url = content.sectionIconImage.imageUrl,
            modifier = Modifier.size(24.dp),
            tintColor = content.sectionIconImage.tintColor
        )
        Spacer4()
        Text(text = content.sectionText, color = color, style = WUTypography.body2_b, textAlign = TextAlign.Center)
    }
}

/**
 * The snackbar as a card: the message, and the action's label as a button when there is one.
 */
@Composable
fun CardSnackBar(modifier: Modifier = Modifier, snackbarData: SnackbarData) {
    val colors = LocalAmbientDalbeVanColors.current
    // padding comes after fillMaxWidth in the Card's modifier, so it acts as a 16dp margin around
    // the drawn card.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        shape = RoundedCornerShape(8.dp),
        backgroundColor = colors.surface_s5,
        contentColor = colors.textOrIcon_c15
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weight makes the message take the width left over, so a long message wraps and
            // does not push the action button off the row.
            Text(
                text = snackbarData.message,
                modifier = Modifier.weight(1f),
                style = WUTypography.body1_a,
                color = colors.textOrIcon_c15
            )
            // With no action label, only the message shows. The button calls performAction on the
            // snackbar data.
            snackbarData.actionLabel?.let { actionLabel ->
                TextButton(onClick = snackbarData::performAction) {
                    Text(text = actionLabel, style = WUTypography.cta_a, color = colors.textOrIcon_c15)
                }
            }
        }
    }
}

/**
 * A row of the passenger picker: the passenger's image and name, an optional badge (text and
 * image) and a check box; a tap anywhere on the row runs onClick.
 */
@Composable
fun WU_PassengerPicker_PassengerItem(
    image: ImageDataClass,
    text: String,
    badgeText: String,
    badge: ImageDataClass,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    val colors = LocalAmbientDalbeVanColors.current
    // clickable comes before padding, so the padded area is part of the tap target too.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ImageByUrl(
            url = image.imageUrl,
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape),
            tintColor = image.tintColor
        )
        Spacer(modifier = Modifier.width(12.dp))
        Column(modifier = Modifier.weight(1f)) {
            Text(text = text, style = WUTypography.h5_a, color = colors.textOrIcon_c18)
            // The badge row needs text. A badge image with empty badgeText is never shown.
            if (badgeText.isNotEmpty()) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    if (badge.imageUrl.isNotEmpty()) {
                        ImageByUrl(
                            url = badge.imageUrl,
                            modifier = Modifier.size(14.dp),
                            tintColor = badge.tintColor
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                    }
                    Text(text = badgeText, style = WUTypography.caption1_a, color = colors.textOrIcon_c6)
                }
            }
        }
        // The check box ignores the new Boolean and calls onClick. So tapping the box or the row
        // does the same thing, and the ticked state comes only from the caller's isSelected.
        AtomCheckbox(onCheckedChange = { onClick() }, checked = isSelected)
    }
}
