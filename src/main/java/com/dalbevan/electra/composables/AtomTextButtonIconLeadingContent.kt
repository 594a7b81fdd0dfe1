/*
 * Captures every argument of a leading-icon text button and draws that button when invoked as a
 * composable lambda, passing each value through unchanged.
 */
package com.dalbevan.electra.composables

import androidx.compose.material.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class AtomTextButtonIconLeadingContent(
    private val buttonElevation: ButtonElevation,
    private val modifier: Modifier,
    private val ctaCopy: String,
    private val leadingIconImage: Pair<String, String>,
    private val onClick: () -> Unit,
    private val enabled: Boolean,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Each captured value is passed by name, so reordering the constructor parameters does not
        // change which argument it feeds.
        AtomTextButtonIconLeading(
            buttonElevation = buttonElevation,
            modifier = modifier,
            ctaCopy = ctaCopy,
            leadingIconImage = leadingIconImage,
            onClick = onClick,
            enabled = enabled,
        )
    }
}
