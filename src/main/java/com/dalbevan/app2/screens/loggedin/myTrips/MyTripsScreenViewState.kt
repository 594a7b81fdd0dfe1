/*
 * Holds the mutable UI state that MyTripsScreen reads and resets.
 */
package com.dalbevan.app2.screens.loggedin.myTrips

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.dalbevan.electra.composables.bottomsheets.AirportDataClass

class MyTripsScreenViewState {
    /**
     * This flag is Compose state and restarts observing effects; the airport fields below are
     * plain vars.
     */
    var sendUserToSearchFormPreFilled by mutableStateOf(false)
    var fromAirportSelected = AirportDataClass()
    var toAirportSelected = AirportDataClass()
}
