/*
 * Holds a flight search form's trip type and leg list, plus two untyped view data lists.
 */
package com.dalridex.model.response.element.submodels

data class FlightSearchFormViewSubModel(
    val flightTripType: String = "",
    val legs: List<FlightLegSubModel> = listOf(),
    val flightLegViewData: List<Any> = listOf(),
    val roundTripFlightLegViewData: List<Any> = listOf()
)
