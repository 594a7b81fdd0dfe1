package com.dalbevan.electra.composables

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.dalbevan.electra.theme.LocalAmbientDalbeVanColors
import com.dalbevan.electra.theme.WUTypography

internal class LeadingText constructor(
    private val optionalLeadingText: String
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Color follows the nearest provided LocalAmbientDalbeVanColors, so it changes with the
        // enclosing theme.
        val colors = LocalAmbientDalbeVanColors.current

        Text(
            text = optionalLeadingText,
            color = colors.textOrIcon,
            style = WUTypography.h5_a,
        )
    }
}
