package com.dalbevan.app2.screens.loggedin.fly

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.dalbevan.electra.composables.bottomsheets.AirportDataClass

import java.time.LocalDate
import java.time.LocalTime

/**
 * Each field is Compose state and starts at null or 0; readers must handle null.
 */
class OneWayViewState {
    var fromAirportSelected by mutableStateOf<AirportDataClass?>(null)
    var toAirportSelected by mutableStateOf<AirportDataClass?>(null)
    var dateSelected by mutableStateOf<LocalDate?>(null)
    var timeSelected by mutableStateOf<LocalTime?>(null)
    var totalPeopleSelected by mutableStateOf(0)
    var totalPetsSelected by mutableStateOf(0)
}
