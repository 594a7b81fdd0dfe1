/*
 * Holds the six arguments that AtomButtonPill takes and gives them back unchanged each time invoke
 * runs in a composition. This keeps the pill's look and click handler fixed when the object is
 * built.
 */
package com.dalbevan.electra.composables

import androidx.compose.material.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Re-invokes AtomButtonPill with the captured arguments.
internal class AtomButtonPillRecompose(
    private val buttonElevation: ButtonElevation,
    private val modifier: Modifier,
    private val ctaCopy: String,
    private val imageUrlAndTint: Pair<String, String?>,
    private val onClick: () -> Unit,
    private val enabled: Boolean
) {
    @Composable
    operator fun invoke() {
        // Arguments are passed by name, so any parameter later added to AtomButtonPill needs a
        // default value or a matching field here.
        AtomButtonPill(
            buttonElevation = buttonElevation,
            modifier = modifier,
            ctaCopy = ctaCopy,
            imageUrlAndTint = imageUrlAndTint,
            onClick = onClick,
            enabled = enabled
        )
    }

}
