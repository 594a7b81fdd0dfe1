/*
 * Each invoke returns a new observable image index starting at 0.
 */
package com.dalbevan.electra.composables

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object FlightSelectionSummaryImageViewingIndex {
    operator fun invoke(): MutableState<Int> = mutableStateOf(0)
}
