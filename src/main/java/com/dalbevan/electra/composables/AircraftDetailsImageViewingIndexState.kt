/*
 * Each call returns a new mutable state starting at image index 0, so callers never share one
 * counter.
 */
package com.dalbevan.electra.composables

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object AircraftDetailsImageViewingIndexState: () -> MutableState<Int> {

    override fun invoke() = mutableStateOf(0)
}
