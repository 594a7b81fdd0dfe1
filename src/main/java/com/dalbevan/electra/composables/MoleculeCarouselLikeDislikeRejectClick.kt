/*
 * Click handler that sets the shared rejected flag to true; MoleculeCarouselLikeDislikeSwiped
 * clears it again.
 */
package com.dalbevan.electra.composables

import androidx.compose.runtime.MutableState

class MoleculeCarouselLikeDislikeRejectClick(
    private val rejectedState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        rejectedState.value = true
    }
}
