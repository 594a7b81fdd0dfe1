/*
 * Carries one flight leg's display text, add-passenger icon and default passengers as one
 * immutable value.
 */
package com.dalbevan.app2.models.domain.element.submodels

data class FlightLegItemPassengerInfoSubModel(
    val flightLegTitle: String,
    val addPassengerCopy: String,
    val addPassengerLeadingIcon: ImageSubModel,
    val defaultSelectedPassengers: List<PassengerSubModel>,
    val samePassengersForAllLegsCopy: String,
)
