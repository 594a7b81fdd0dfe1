/*
 * Renders a status string as one padded, bold caption line, exposed as a composable function
 * object.
 */
package com.dalbevan.electra.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.dalbevan.electra.theme.LocalAmbientDalbeVanColors
import com.dalbevan.electra.theme.WUTypography

internal class RequestedQuoteText(
    val flightStatus: String
): @Composable () -> Unit {
    /**
     * Same padding, style and color as the booked flight status text; the color is read from the
     * theme's composition local on each call.
     */
    @Composable
    override fun invoke() = Text(
        modifier = Modifier.padding(start = 16.dp, top = 4.dp, end = 20.dp, bottom = 4.dp),
        text = flightStatus,
        style = WUTypography.caption1_b,
        color = LocalAmbientDalbeVanColors.current.textOrIcon_c15
    )
}
