/*
 * Sets the shared swiped state to true, then reports ACCEPTED with this card's index, so the
 * listener already sees the card as swiped.
 */
package com.dalbevan.electra.composables

import androidx.compose.runtime.MutableState

internal class SwipeableCardAccepted(
    private val swiped: MutableState<Boolean>,
    private val onSwiped: (SwipeableCardResult, Int) -> Unit,
    private val itemIndex: Int
) : () -> Unit {
    override fun invoke() {
        swiped.value = true
        onSwiped.invoke(SwipeableCardResult.ACCEPTED, itemIndex)
    }
}
