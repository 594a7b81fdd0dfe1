/*
 * Singleton factory that returns a new MutableState set to false on every call, so each caller
 * gets its own flag.
 */
package com.dalbevan.electra.composables

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object MoleculeContainerMultiLegTripFlightSummaryIsExpandedInitial : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
