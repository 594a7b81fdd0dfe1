/*
 * Immutable airport record in which every property has a default, so it can be built with no
 * arguments: isHomeAirport starts false and all the others start as empty strings.
 */
package com.dalbevan.electra.composables.bottomsheets

data class AirportDataClass(
    val airportId: String = "",
    val airportCode: String = "",
    val airportName: String = "",
    val airportCity: String = "",
    val airportState: String = "",
    val airportCountry: String = "",
    val airportHours: String = "",
    val airportDescription: String = "",
    val isHomeAirport: Boolean = false,
    val displayCompactValue1: String = "",
    val displayCompactValue2: String = ""
)
