/*
 * Renders a secondary card button inside an animated visibility block, taking its label and
 * optional click action from a button model.
 */
package com.dalbevan.electra.composables

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal class PostBookingRequestButton(
    val button: ButtonViewModel
): @Composable (AnimatedVisibilityScope) -> Unit {
    /**
     * Remember keyed on the button keeps one onClick lambda across recompositions until another
     * button instance arrives; a null action makes clicks do nothing.
     */
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) = AtomButtonCardSecondaryS1(
        onClick = remember(button) { { button.buttonAction?.let { buttonAction -> buttonAction() } ?: Unit } },
        secondaryButtonText = button.buttonCTA
    )
}
