/*
 * Holds one flight leg's display data as an immutable value: departure and arrival airports, an
 * aircraft and preformatted text fields.
 */
package com.dalridex.model.response.element.submodels

/**
 * Every parameter has a default, so a leg can be built with no arguments, and unset fields stay
 * empty strings or default sub-models rather than null.
 */
data class FlightSubModel(
    val fromAirport: AirportSubModel = AirportSubModel(),
    val toAirport: AirportSubModel = AirportSubModel(),
    val departureTimeDisplayValue: String = "",
    val departureDateDisplayValue: String = "",
    val departureDateTime: String = "",
    val departureTimeOfDayDisplayValue: String = "",
    val flightStatus: String = "",
    val flightLength: String = "",
    val flightNotes: String = "",
    val estimatedDisclaimer: String = "",
    val arrivalTimeDisplayValue: String = "",
    val flightLegCopy: String = "",
    val aircraft: AircraftSubModel = AircraftSubModel()
)
