/*
 * Click handler that sets the shared accepted flag to true; MoleculeCarouselLikeDislikeSwiped
 * clears it again.
 */
package com.dalbevan.electra.composables

import androidx.compose.runtime.MutableState

class MoleculeCarouselLikeDislikeAcceptClick(
    private val acceptedState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        acceptedState.value = true
    }
}
