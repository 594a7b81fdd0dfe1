/*
 * Draws a large input field's placeholder text in the h5_a style as a composable lambda; unlike
 * the dropdown placeholder, it sets no line limit.
 */
package com.dalbevan.electra.composables

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

import com.dalbevan.electra.theme.WUTypography

internal class WULargeInputFieldPlaceholder(
    private val optionalPlaceholderText: String,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Text(
            text = optionalPlaceholderText,
            style = WUTypography.h5_a
        )
    }
}
