/*
 * Draws a call-to-action label in the body2_a style with the textOrIcon_c18 colour, aligned to the
 * end. Taking a RowScope lets it be called from a TextButton's content lambda.
 */
package com.dalbevan.electra.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import com.dalbevan.electra.theme.LocalAmbientDalbeVanColors
import com.dalbevan.electra.theme.WUTypography

internal class AtomBaseInputFieldCtaText(
    private val ctaText: String
) {
    @Composable
    operator fun invoke(
        it: RowScope
    ) {
        Text(
            text = ctaText,
            style = WUTypography.body2_a,
            color = LocalAmbientDalbeVanColors.current.textOrIcon_c18,
            textAlign = TextAlign.End
        )
    }
}
