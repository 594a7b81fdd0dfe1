/*
 * Holds round-trip choices as Compose snapshot state, so composables that read a field recompose
 * when it is written.
 */
package com.dalbevan.app2.screens.loggedin.fly

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.dalbevan.electra.composables.bottomsheets.AirportDataClass
import java.time.LocalDate
import java.time.LocalTime

class RoundTripViewState {
    /**
     * Airports, dates and times stay null until chosen.
     */
    var fromAirportSelected: AirportDataClass? by mutableStateOf(null)
    var toAirportSelected: AirportDataClass? by mutableStateOf(null)
    var dateSelected: LocalDate? by mutableStateOf(null)
    var dateSelected2: LocalDate? by mutableStateOf(null)
    var departTimeSelected: LocalTime? by mutableStateOf(null)
    var returnTimeSelected: LocalTime? by mutableStateOf(null)
    /**
     * People and pet counts start at zero and are kept separately for the depart and return legs.
     */
    var departTotalPeopleSelected by mutableStateOf(0)
    var departTotalPetsSelected by mutableStateOf(0)
    var returnTotalPeopleSelected by mutableStateOf(0)
    var returnTotalPetsSelected by mutableStateOf(0)
}
