/*
 * Draws a large input field's label as plain text in the default style, as a composable lambda.
 */
package com.dalbevan.electra.composables

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal class WULargeInputFieldLabel(
    private val label: String,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Text(label)
    }
}
