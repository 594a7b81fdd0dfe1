/*
 * Airport record; all fourteen fields are required, three are boolean flags, and data-class
 * equality and copy cover every field.
 */
package com.dalbevan.app2.models.domain.element.submodels

data class AirportSubModel(
    val id: String,
    val code: String,
    val name: String,
    val city: String,
    val state: String,
    val country: String,
    val hours: String,
    val isHomeAirport: Boolean,
    val isHighDensity: Boolean,
    val isConditional: Boolean,
    val displayFullValue1: String,
    val displayFullValue2: String,
    val displayCompactValue1: String,
    val displayCompactValue2: String
)
