/*
 * Holds a flight leg's passenger data: a title, add-passenger copy and icon, preselected
 * passengers and same-passengers copy, each defaulting to empty.
 */
package com.dalridex.model.response.element.submodels

data class FlightLegItemPassengerInfoSubModel(
    val flightLegTitle: String = "",
    val addPassengerCopy: String = "",
    val addPassengerLeadingIcon: ImageSubModel = ImageSubModel(),
    val defaultSelectedPassengers: List<PassengerSubModel> = emptyList(),
    val samePassengersForAllLegsCopy: String = "",
)
