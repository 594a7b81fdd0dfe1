/*
 * Renders the stored title as a Material Text; as a composable, invoke must run inside
 * composition.
 */
package com.dalbevan.electra.composables

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal class TextTabTitle(
    private val title: String
) {
    @Composable
    operator fun invoke() {
        Text(text = title)
    }
}
