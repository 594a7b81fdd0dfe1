/*
 * Toggle handler that flips the shared expanded flag on each invoke, so true becomes false and
 * false becomes true.
 */
package com.dalbevan.electra.composables

import androidx.compose.runtime.MutableState

class MoleculeContainerMultiLegTripFlightSummaryToggleExpanded(
    private val isExpanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isExpanded.value = !isExpanded.value
    }
}
