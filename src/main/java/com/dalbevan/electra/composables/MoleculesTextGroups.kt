package com.dalbevan.electra.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicText
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.dalbevan.electra.theme.LocalAmbientDalbeVanColors
import com.dalbevan.electra.theme.WUTypography

/**
 * The backend's text style names for a body copy.
 */
private fun bodyCopyStyle(style: String): TextStyle = when (style) {
    "leadingRegular" -> WUTypography.body1_a
    "leadingBold", "bold" -> WUTypography.body1_b
    "small" -> WUTypography.body2_a
    else -> WUTypography.body1_a
}

private fun bodyCopyAlign(textAlign: String): TextAlign = when (textAlign) {
    "center" -> TextAlign.Center
    "end", "right" -> TextAlign.End
    else -> TextAlign.Start
}

/**
 * Body copy in which each inline range (start inclusive, end exclusive) is drawn as a link in its
 * own style. A tap inside a range reports that range's action type and data; a tap elsewhere does
 * nothing. Ranges past the end of the text are cut to its length.
 */
@Composable
fun MoleculeTextGroupbodycopylink(
    modifier: Modifier = Modifier,
    value: String,
    style: String = "default",
    textAlign: String = "start",
    inlineTextActions: List<InlineTextActionAndStyle> = listOf(),
    onActionEvent: (actionType: String, actionData: String) -> Unit = { _, _ -> },
) {
    val colors = LocalAmbientDalbeVanColors.current
    val annotatedText = buildAnnotatedString {
        append(value)
        inlineTextActions.forEach { inline ->
            val start = inline.pairOfIndexes.first.coerceIn(0, value.length)
            val end = inline.pairOfIndexes.second.coerceIn(start, value.length)
            // Each range is a link of its own (a clickable node, so accessibility services reach it too).
            addLink(
                LinkAnnotation.Clickable(inline.actionData, TextLinkStyles(when (inline.style) {
                    "bold" -> SpanStyle(color = colors.textOrIcon_c18, fontWeight = WUTypography.body1_b.fontWeight)
                    else -> SpanStyle(color = colors.textOrIcon_c2, textDecoration = TextDecoration.Underline)
                })) { onActionEvent(inline.actionType, inline.actionData) },
                start = start,
                end = end
            )
        }
    }
    BasicText(
        text = annotatedText,
        modifier = modifier,
        style = bodyCopyStyle(style).copy(
            color = colors.textOrIcon_c5,
            textAlign = bodyCopyAlign(textAlign)
        )
    )
}

/**
 * A checkbox followed by body copy with links, e.g. accepting the terms of service.
 */
@Composable
fun MoleculeTextGroupCheckboxBodyCopyLink(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    linkedText: String,
    listOfActionsAndStyles: List<InlineTextActionAndStyle>,
    actionEvent: (actionType: String, actionData: String) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        AtomCheckbox(
            onCheckedChange = onCheckedChange,
            checked = checked,
            enabled = true
        )
        Spacer(modifier = Modifier.width(8.dp))
        MoleculeTextGroupbodycopylink(
            value = linkedText,
            inlineTextActions = listOfActionsAndStyles,
            onActionEvent = actionEvent
        )
    }
}

/**
 * An image from the app's resources above a centred title.
 */
@Composable
fun MoleculeTextGroupImageText(
    iconID: Int,
    title: String,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            painter = painterResource(id = iconID),
            contentDescription = null,
            modifier = Modifier
                .width(64.dp)
                .height(64.dp),
            tint = LocalAmbientDalbeVanColors.current.textOrIcon_c18
        )
        Spacer24()
        Text(
            text = title,
            color = LocalAmbientDalbeVanColors.current.textOrIcon_c18,
            textAlign = TextAlign.Center,
            style = WUTypography.h2_a
        )
    }
}

/**
 * Password field with the list of rules the password must meet below it; each rule shows the check
 * mark once satisfied and the x mark until then.
 */
@Composable
fun MoleculeFormFieldPasswordCreationFreeType(
    password: String,
    onValueChange: (String) -> Unit,
    labelText: String,
    listOfRules: List<RuleAndLabel>,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AtomInputFieldPrimary(
            value = password,
            onValueChange = onValueChange,
            labelText = labelText,
            inputFieldType = InputFieldType.PASSWORD
        )
        Spacer8()
        listOfRules.forEach { rule ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 2.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                ComposableSingletonsMolecules.lambda2(rule.ruleSatisfied)
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = rule.ruleText,
                    color = LocalAmbientDalbeVanColors.current.textOrIcon_c5,
                    style = WUTypography.body2_a
                )
            }
        }
    }
}
