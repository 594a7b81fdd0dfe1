package com.dalbevan.app2.screens.loggedin.fly

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf

import com.dalbevan.electra.composables.bottomsheets.AirportDataClass

import java.time.LocalDate
import java.time.LocalTime

/**
 * The properties are val and only getValue is imported, so each stays at its initial null or 0.
 * Readers must handle null.
 */
class OneWayViewState {
    val fromAirportSelected by mutableStateOf<AirportDataClass?>(null)
    val toAirportSelected by mutableStateOf<AirportDataClass?>(null)
    val dateSelected by mutableStateOf<LocalDate?>(null)
    val timeSelected by mutableStateOf<LocalTime?>(null)
    val totalPeopleSelected by mutableStateOf(0)
    val totalPetsSelected by mutableStateOf(0)
}
