/*
 * Shows a fixed label string as a Material Text, usable anywhere a composable lambda is expected.
 */
package com.dalbevan.electra.composables

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal class LabelText constructor(
    private val labelText: String
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(
            text = labelText,
        )
    }
}
