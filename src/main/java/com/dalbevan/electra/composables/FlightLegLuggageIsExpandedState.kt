/*
 * Each call returns a new mutable state for the expanded flag, starting at false.
 */
package com.dalbevan.electra.composables

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object FlightLegLuggageIsExpandedState: () -> MutableState<Boolean> {

    override fun invoke() = mutableStateOf(false)
}
