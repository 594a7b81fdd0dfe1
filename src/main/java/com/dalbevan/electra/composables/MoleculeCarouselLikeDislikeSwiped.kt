/*
 * Swipe callback that first clears both the rejected and accepted flags, then forwards the result
 * and item index unchanged to the wrapped onSwiped handler.
 */
package com.dalbevan.electra.composables

import androidx.compose.runtime.MutableState

class MoleculeCarouselLikeDislikeSwiped(
    private val rejectedState: MutableState<Boolean>,
    private val acceptedState: MutableState<Boolean>,
    private val onSwiped: (SwipeableCardResult, Int) -> Unit
) : (SwipeableCardResult, Int) -> Unit {
    override fun invoke(result: SwipeableCardResult, itemIndex: Int) {
        // Both flags are reset before forwarding, so no earlier button state is left set when
        // onSwiped runs.
        rejectedState.value = false
        acceptedState.value = false
        onSwiped.invoke(result, itemIndex)
    }
}
