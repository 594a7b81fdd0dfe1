/*
 * Draws a 20 by 20 dp leading icon from an image URL with an optional tint, and makes it clickable
 * only when the button has an action. The click handler is a LeadingIconClick kept with remember,
 * so recomposition does not create a new one each time.
 */
package com.dalbevan.electra.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class LeadingIcon constructor(
    private val optionalLeadingIconButton: LeadingIconButton
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val modifier =
            if (optionalLeadingIconButton.ctaAction != null) {
                // Keyed on the button, so the handler is rebuilt only when a different button
                // instance is passed in.
                val onClick = remember(optionalLeadingIconButton) {
                    LeadingIconClick(
                        optionalLeadingIconButton
                    )
                }
                Modifier
                    .width(20.dp)
                    .height(20.dp)
                    .clickable(onClick = onClick)
            } else {
                // With no action there is no clickable modifier, so taps on the icon have no
                // effect.
                Modifier
                    .width(20.dp)
                    .height(20.dp)
            }

        // The first item of the pair goes in as the image source and the second as the tint color.
        val iconImage = optionalLeadingIconButton.iconImage
        ImageByUrl(
            iconImage.first,
            modifier = modifier,
            tintColor = iconImage.second
        )
    }
}
