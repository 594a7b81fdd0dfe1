/*
 * Describes one flight leg: its two airports, travel date and passenger count, all mutable.
 */
package com.dalbevan.app2.screens.loggedin.fly

import com.dalbevan.electra.composables.bottomsheets.AirportDataClass
import java.time.LocalDate

data class FlightLegDataClass(
    var fromAirport: AirportDataClass,
    var toAirport: AirportDataClass,
    var date: LocalDate,
    var passengerAmount: Int
)
