/*
 * Holds an airport's identity, location, hours and flags; each field defaults to empty string or
 * false.
 */
package com.dalridex.model.response.element.submodels

data class AirportSubModel(
    val id: String = "",
    val code: String = "",
    val name: String = "",
    val city: String = "",
    val state: String = "",
    val country: String = "",
    val hours: String = "",
    val isHomeAirport: Boolean = false,
    val isHighDensity: Boolean = false,
    val isConditional: Boolean = false,
    val displayFullValue1: String = "",
    val displayFullValue2: String = "",
    val displayCompactValue1: String = "",
    val displayCompactValue2: String = "",
)
