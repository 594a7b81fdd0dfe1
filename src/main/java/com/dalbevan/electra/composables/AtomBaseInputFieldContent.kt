/*
 * Draws the strip below an input field, which holds either an end-aligned text button or a
 * start-aligned helper line and never both. The two fields that drive the button decide the
 * branch, and the helper text is used only when the button is skipped. The button's label comes
 * from AtomBaseInputFieldCtaText.
 */
package com.dalbevan.electra.composables

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dalbevan.electra.theme.LocalAmbientDalbeVanColors
import com.dalbevan.electra.theme.WUTypography

internal class AtomBaseInputFieldContent(
    private val ctaText: String?,
    private val ctaAction: (() -> Unit)?,
    private val optionalHelperText: String
) {
    @Composable
    operator fun invoke(
        it: AnimatedVisibilityScope
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // The button appears only when ctaText is neither null nor empty and ctaAction is set.
            // For example, a ctaText of "" paired with an action falls through to the helper line.
            // Because ctaAction is a private val, the null check smart-casts it, so it can go
            // straight to onClick.
            if (!ctaText.isNullOrEmpty() && ctaAction != null) {
                // CTA button aligned to the end of the field
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End
                ) {
                    // Setting both the default and pressed elevation to zero keeps the button
                    // flat, even while it is pressed.
                    TextButton(
                        onClick = ctaAction,
                        elevation = ButtonDefaults.elevation(
                            defaultElevation = 0.dp,
                            pressedElevation = 0.dp
                        )
                    ) {
                        // The TextButton content lambda's RowScope is handed on to match the
                        // label's invoke signature.
                        AtomBaseInputFieldCtaText(ctaText).invoke(this)
                    }
                }
            } else {
                // Spacer8 is called only in this branch, so the button branch gets no gap from it.
                Spacer8()
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The helper line is drawn even when optionalHelperText is empty. It sits 16dp
                    // in from the start edge.
                    Text(
                        text = optionalHelperText,
                        modifier = Modifier.padding(
                            start = 16.dp
                        ),
                        style = WUTypography.body2_a,
                        color = LocalAmbientDalbeVanColors.current.textOrIcon_c6,
                        textAlign = TextAlign.Start
                    )
                }
            }
        }
    }
}
