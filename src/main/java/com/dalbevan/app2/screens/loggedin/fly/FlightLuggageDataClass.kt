package com.dalbevan.app2.screens.loggedin.fly

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.dalbevan.electra.composables.LuggageItem

/**
 * One flight leg's luggage choices on the trip details screen. maxLuggageReached is set when the
 * items' selected amounts together reach maxLuggageAmount.
 */
data class FlightLuggageDataClass(
    val luggageItems: List<LuggageItem>,
    val maxLuggageAmount: Int,
    val maxLuggageReached: MutableState<Boolean> = mutableStateOf(false),
)
