package com.dalbevan.app2.screens.loggedin.fly

import androidx.compose.runtime.mutableStateListOf
import com.dalbevan.electra.composables.PassengerPickerPassengerItem

/**
 * The passengers (people and pets) chosen for one flight leg; the list is edited in place.
 */
data class PassengerInfoForEachLegDataClass(
    val passengers: MutableList<PassengerPickerPassengerItem> = mutableStateListOf(),
)
