/*
 * Shows placeholder text in the h5_a style on a single line.
 */
package com.dalbevan.electra.composables

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import com.dalbevan.electra.theme.WUTypography

internal class PlaceholderText constructor(
    private val optionalPlaceholderText: String
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Long placeholder text is cut off after one line and ends in an ellipsis rather than
        // wrapping.
        Text(
            text = optionalPlaceholderText,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = WUTypography.h5_a,
        )
    }
}
