/*
 * Describes one flight with two airports, an aircraft, and departure and arrival details, mostly
 * held as preformatted strings.
 */
package com.dalbevan.app2.models.domain.element.submodels

data class FlightSubModel(
    val fromAirport: AirportSubModel,
    val toAirport: AirportSubModel,
    val departureTimeDisplayValue: String,
    val departureDateDisplayValue: String,
    val departureDateTime: String,
    val departureTimeOfDayDisplayValue: String,
    val flightStatus: String,
    val flightLength: String,
    val flightNotes: String,
    val estimatedDisclaimer: String,
    val arrivalTimeDisplayValue: String,
    val flightLegCopy: String,
    val aircraft: AircraftSubModel,
)
