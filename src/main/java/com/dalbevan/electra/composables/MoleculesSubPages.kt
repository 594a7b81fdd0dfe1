/*
 * Lays out sections for flight-leg passengers and luggage, a payment method, and a pet's type and
 * traits. Three private helpers carry the shared layout. CheckboxWithCopy puts a checkbox beside
 * its text, LegTitleRow is a tappable title that flips an expansion flag, and
 * ImageTitleSubtitleRow shows an image, two lines of text and trailing controls. The public
 * composables read the caller's data and current values and send every change back through lambdas
 * or action objects. The only state they keep themselves is whether a leg is expanded; it is held
 * with rememberSaveable and handed to LegTitleRow, which flips it.
 */
package com.dalbevan.electra.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dalbevan.electra.theme.LocalAmbientDalbeVanColors
import com.dalbevan.electra.theme.WUTypography

/**
 * A checkbox with its copy, e.g. "same passengers for all legs".
 */
@Composable
private fun CheckboxWithCopy(
    checked: Boolean,
    copy: String,
    onCheckedChange: (Boolean) -> Unit,
) {
    // The row itself is not clickable; only the checkbox reports changes, so a tap on the copy
    // does nothing.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AtomCheckbox(
            onCheckedChange = onCheckedChange,
            checked = checked,
            enabled = true
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = copy,
            color = LocalAmbientDalbeVanColors.current.textOrIcon_c5,
            style = WUTypography.body2_a
        )
    }
}

/**
 * A leg's title row with a count at its end; a tap shows or hides what is under it.
 */
@Composable
private fun LegTitleRow(title: String, count: String, isExpanded: MutableState<Boolean>) {
    val colors = LocalAmbientDalbeVanColors.current
    // The row flips isExpanded itself instead of reporting the tap, so the state passed in must
    // outlive recomposition; both callers create it with rememberSaveable. clickable comes before
    // the padding, so the whole padded row takes the tap.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { isExpanded.value = !isExpanded.value }
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = title, color = colors.textOrIcon_c18, style = WUTypography.h5_b)
        // count arrives as text, so each caller decides what it counts: the number of passengers,
        // or the sum of the luggage amounts.
        Text(text = count, color = colors.textOrIcon_c6, style = WUTypography.body2_a)
    }
}

/**
 * An item row: its image (imageWidth wide, 24 dp high), the title over the subtitle, then the row's
 * controls; modifier comes between the row's full width and its padding.
 */
@Composable
private fun ImageTitleSubtitleRow(
    image: ImageDataClass, imageWidth: Dp, title: String, subtitle: String,
    modifier: Modifier = Modifier, verticalPadding: Dp = 8.dp, controls: @Composable RowScope.() -> Unit,
) {
    val colors = LocalAmbientDalbeVanColors.current
    // The caller's modifier sits after fillMaxWidth and before the padding, so a clickable passed
    // in covers the whole row, padding included.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier)
            .padding(horizontal = 16.dp, vertical = verticalPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The height is fixed at 24 dp and the width comes from the caller: 24 dp for luggage and
        // 32 dp for payments.
        ImageByUrl(
            url = image.imageUrl,
            modifier = Modifier
                .width(imageWidth)
                .height(24.dp),
            tintColor = image.tintColor
        )
        Spacer(modifier = Modifier.width(12.dp))
        // weight(1f) gives the text column all the width the image, the spacer and the controls
        // leave, which pushes the controls to the row's end.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = title, color = colors.textOrIcon_c18, style = WUTypography.body1_b)
            Text(text = subtitle, color = colors.textOrIcon_c6, style = WUTypography.caption1_a)
        }
        controls()
    }
}

/**
 * The passengers of each flight leg. A leg's title row shows or hides its passengers (collapsed at
 * first). A tap on a passenger reports its id and whether it is a pet. With more than one leg, the
 * first leg's checkbox applies its passengers to every leg; while it is checked only the first
 * leg is shown.
 */
@Composable
fun MoleculePassengerPicker(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String,
    listOfLegs: List<PassengerPickerLegInfo>,
    isSamePassengersForAllLegs: Boolean,
    samePassengersCheckboxOnClick: () -> Unit,
    passengerOnClick: (passengerId: String, isPet: Boolean) -> Unit,
    addPassengerCta: String,
    addPassengerIconImage: Pair<String, String>,
    addPassengerOnClick: () -> Unit,
) {
    val colors = LocalAmbientDalbeVanColors.current
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(text = title, modifier = Modifier.padding(horizontal = 16.dp), color = colors.textOrIcon_c18, style = WUTypography.h4_b)
        // The subtitle and its 4 dp spacer are both skipped when the subtitle is empty, so no gap
        // is left behind.
        if (subtitle.isNotEmpty()) {
            Spacer4()
            Text(text = subtitle, modifier = Modifier.padding(horizontal = 16.dp), color = colors.textOrIcon_c6, style = WUTypography.body2_a)
        }
        Spacer16()
        // take(1) keeps only the first leg, and an empty list stays empty. Example: three legs
        // with the box checked show one leg.
        val legsShown = if (isSamePassengersForAllLegs) listOfLegs.take(1) else listOfLegs
        legsShown.forEachIndexed { legIndex, leg ->
            val isExpanded = rememberSaveable(legIndex, init = PassengerPickerExpandedState)
            // The count shown is the number of passengers in the leg.
            LegTitleRow(leg.legTitle, leg.passengers.size.toString(), isExpanded)
            AnimatedVisibility(visible = isExpanded.value) {
                Column(modifier = Modifier.fillMaxWidth()) {
                    // Each passenger's click object gets passengerOnClick and the whole item. The
                    // title is read through its value.
                    leg.passengers.forEach { passengerItem ->
                        WU_PassengerPicker_PassengerItem(
                            passengerItem.profileImage,
                            passengerItem.title.value,
                            passengerItem.subtitle,
                            passengerItem.optionalIcon,
                            false,
                            PassengerItemClick(passengerOnClick, passengerItem)
                        )
                        WUDivider()
                    }
                    // The add-passenger button repeats at the end of every expanded leg; each copy
                    // is built from the same addPassengerOnClick.
                    AtomTextIconLeading_button(
                        addPassengerCta,
                        AddPassengerClick(addPassengerOnClick),
                        addPassengerIconImage
                    )
                }
            }
            // This checks listOfLegs, not legsShown. With three legs and the box checked, the
            // checkbox still shows under the only visible leg, where it can be unchecked. With a
            // single leg it never shows.
            if (legIndex == 0 && listOfLegs.size > 1) {
                CheckboxWithCopy(
                    checked = isSamePassengersForAllLegs,
                    copy = leg.samePassengersForAllLegsCopy,
                    onCheckedChange = SamePassengersCheckboxChange(samePassengersCheckboxOnClick)
                )
            }
            // A divider follows every shown leg, the last one included.
            WUDivider()
        }
    }
}

/**
 * The luggage of one flight leg: each item with its icon, title and subtitle and a stepper whose
 * buttons report the item's code and the leg's title. The title row shows or hides the items
 * (collapsed at first); the first leg can carry the "same luggage for all legs" checkbox.
 */
@Composable
fun MoleculeFlightLegLuggage(
    modifier: Modifier = Modifier,
    legTitle: String,
    luggageItems: List<LuggageItem>,
    showSameLuggageCheckbox: Boolean = false,
    isSameLuggageForAllLegs: Boolean = false,
    sameLuggageCopy: String = "",
    sameLuggageCheckboxOnClick: () -> Unit = FlightLegLuggageNoOp,
) {
    val colors = LocalAmbientDalbeVanColors.current
    // rememberSaveable with no inputs holds one expansion flag for the whole card;
    // FlightLegLuggageIsExpandedState supplies its first value.
    val isExpanded = rememberSaveable(init = FlightLegLuggageIsExpandedState)
    Column(modifier = modifier.fillMaxWidth()) {
        // The count is the sum of every item's current amount: amounts 2 and 1 show "3", and an
        // empty list shows "0".
        LegTitleRow(legTitle, luggageItems.sumOf { it.currentSelectedAmount.value }.toString(), isExpanded)
        AnimatedVisibility(visible = isExpanded.value) {
            Column(modifier = Modifier.fillMaxWidth()) {
                luggageItems.forEach { luggageItem ->
                    ImageTitleSubtitleRow(luggageItem.luggageIcon, 24.dp, luggageItem.luggageTitle, luggageItem.luggageSubTitle) {
                        // Each stepper's enabled state is the inverse of the item's own limit
                        // flag; the card does no range check itself. Both handlers get the item's
                        // codeValue and this card's legTitle.
                        AtomStepperMinus(
                            enable = !luggageItem.minNumberReached.value,
                            onClick = { luggageItem.decrementActionOnClick(luggageItem.codeValue, legTitle) }
                        )
                        // The amount is read from the item's state, so it shows whatever the
                        // handlers leave there.
                        Text(
                            text = luggageItem.currentSelectedAmount.value.toString(),
                            modifier = Modifier.padding(horizontal = 8.dp),
                            color = colors.textOrIcon_c18,
                            style = WUTypography.body1_b
                        )
                        AtomStepperPlus(
                            enable = !luggageItem.maxNumberReached.value,
                            onClick = { luggageItem.incrementActionOnClick(luggageItem.codeValue, legTitle) }
                        )
                    }
                }
            }
        }
        // The checkbox shows only when asked for. By default it is hidden and its click goes to
        // FlightLegLuggageNoOp.
        if (showSameLuggageCheckbox) {
            CheckboxWithCopy(
                checked = isSameLuggageForAllLegs,
                copy = sameLuggageCopy,
                onCheckedChange = FlightLegLuggageCheckboxClick(sameLuggageCheckboxOnClick)
            )
        }
        WUDivider()
    }
}

/**
 * One payment method: its image, title and subtitle, and a switch that selects it. While it is
 * selected, the amount to put on it can be typed in. Without handlers the row only shows the
 * payment: the switch and the amount report nowhere.
 */
@Composable
fun MoleculePaymentItem(
    modifier: Modifier = Modifier,
    payment: PaymentDataClass,
    splitAmountLabel: String = "",
    paymentToggled: (Boolean) -> Unit = PaymentToggleNoOp,
    splitAmountChanged: (String) -> Unit = PaymentSplitAmountIgnored,
    paymentClicked: () -> Unit = PaymentEmptyAction,
    splitAmountDone: () -> Unit = PaymentSecondEmptyAction,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        // The row gets a clickable for paymentClicked as its modifier, so a tap on the row runs
        // it. The payment image is 32 dp wide and the row has 12 dp of vertical padding.
        ImageTitleSubtitleRow(
            payment.image, 32.dp, payment.title, payment.subtitle,
            Modifier.clickable(onClick = paymentClicked), verticalPadding = 12.dp
        ) {
            // The switch shows payment.isSelected and only reports a change through
            // paymentToggled; the card does not flip the value itself.
            AtomToggleSwitch(
                switchStateUpdate = paymentToggled,
                switchState = payment.isSelected.value,
                enabled = true
            )
        }
        // The field needs both a selected payment and a non-empty label. With the default empty
        // label it never shows, even for a selected payment.
        AnimatedVisibility(visible = payment.isSelected.value && splitAmountLabel.isNotEmpty()) {
            // The field shows payment.splitAmount and reports edits; losing focus runs
            // splitAmountDone.
            AtomInputFieldPrimary(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                value = payment.splitAmount.value,
                onValueChange = splitAmountChanged,
                labelText = splitAmountLabel,
                loseFocusEvent = splitAmountDone
            )
        }
        WUDivider()
    }
}

/**
 * The pet's type and traits: three type options (the third with a free-text field for its name),
 * two check marks (e.g. service animal, hypoallergenic) and three affinity checkboxes. Every
 * control reports its new value; the caller keeps the state.
 */
@Composable
fun MoleculePetAddEdit(
    modifier: Modifier = Modifier,
    petTypeTitle: String,
    opt1Name: String,
    opt2Name: String,
    opt3Name: String,
    selectedOption: String,
    optSelect: (optionName: String) -> Unit,
    otherInputFieldValue: String,
    otherInputFieldLabel: String,
    otherInputFieldEvent: (String) -> Unit,
    checkMark1Text: String,
    checkMark1Value: Boolean,
    checkMark1Event: (Boolean) -> Unit,
    checkMark2Text: String,
    checkMark2Value: Boolean,
    checkMark2Event: (Boolean) -> Unit,
    petAffinityTitle: String,
    card3Checkbox1Text: String,
    card3Checkbox1Value: Boolean,
    card3Checkbox1Event: (Boolean) -> Unit,
    card3Checkbox2Text: String,
    card3Checkbox2Value: Boolean,
    card3Checkbox2Event: (Boolean) -> Unit,
    card3Checkbox3Text: String,
    card3Checkbox3Value: Boolean,
    card3Checkbox3Event: (Boolean) -> Unit,
) {
    val colors = LocalAmbientDalbeVanColors.current
    Column(modifier = modifier.fillMaxWidth()) {
        Text(text = petTypeTitle, modifier = Modifier.padding(horizontal = 16.dp), color = colors.textOrIcon_c18, style = WUTypography.h5_b)
        Spacer8()
        // The options are built as name-to-action pairs so one loop can draw them all; each action
        // object gets its option's name and optSelect.
        listOf(
            opt1Name to PetAddEditOpt1Select(opt1Name, optSelect),
            opt2Name to PetAddEditOpt2Select(opt2Name, optSelect),
            opt3Name to PetAddEditOpt3Select(opt3Name, optSelect),
        ).forEach { (optionName, select) ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = select)
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The radio is selected when selectedOption equals the option's name, so two
                // options with the same name would both show selected. The row and its radio share
                // one action.
                AtomRadioButton(isSelected = selectedOption == optionName, onClick = select)
                Spacer(modifier = Modifier.width(8.dp))
                Text(text = optionName, color = colors.textOrIcon_c18, style = WUTypography.body1_a)
            }
        }
        // The isNotEmpty check keeps the field hidden when nothing is selected and opt3Name is
        // also empty. Otherwise the field shows only while the third option is selected.
        AnimatedVisibility(visible = selectedOption.isNotEmpty() && selectedOption == opt3Name) {
            AtomInputFieldPrimary(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                value = otherInputFieldValue,
                onValueChange = PetAddEditOtherInputChange(otherInputFieldEvent),
                labelText = otherInputFieldLabel
            )
        }
        Spacer16()
        // Each check mark wraps its event in its own change object before passing it to the
        // checkbox.
        CheckboxWithCopy(checkMark1Value, checkMark1Text, PetAddEditCheckMark1Change(checkMark1Event))
        CheckboxWithCopy(checkMark2Value, checkMark2Text, PetAddEditCheckMark2Change(checkMark2Event))
        Spacer16()
        Text(text = petAffinityTitle, modifier = Modifier.padding(horizontal = 16.dp), color = colors.textOrIcon_c18, style = WUTypography.h5_b)
        Spacer8()
        // The three affinity checkboxes follow the same pattern, each value shown as given and
        // each change sent through its own object.
        CheckboxWithCopy(card3Checkbox1Value, card3Checkbox1Text, PetAddEditCard3Checkbox1Change(card3Checkbox1Event))
        CheckboxWithCopy(card3Checkbox2Value, card3Checkbox2Text, PetAddEditCard3Checkbox2Change(card3Checkbox2Event))
        CheckboxWithCopy(card3Checkbox3Value, card3Checkbox3Text, PetAddEditCard3Checkbox3Change(card3Checkbox3Event))
    }
}
