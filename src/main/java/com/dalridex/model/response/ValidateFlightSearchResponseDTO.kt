/*
 * Holds the outcome of validating a flight search as nested data classes, with errors reported
 * both for the whole search and per leg through the same Leg.Error type; every property is
 * nullable and defaults to null, so any subset may be set.
 */
package com.dalridex.model.response

import com.dalridex.model.response.element.CardLowPriorityAlertNotificationsDTO

data class ValidateFlightSearchResponseDTO(
    val legs: List<Leg>? = null,
    val errors: List<Leg.Error>? = null,
    val status: String? = null,
    val clientId: String? = null
) {
    data class Leg(
        val arrivalAirport: ArrivalAirport? = null,
        val date: String? = null,
        val departTime: String? = null,
        val departureAirport: DepartureAirport? = null,
        val numberOfPassengers: Int? = null,
        val numberOfPets: Int? = null,
        val tripType: String? = null,
        val errors: List<Error>? = null
    ) {
        /**
         * Airports are identified only by an integer id, with nothing else carried here.
         */
        data class DepartureAirport(
            val id: Int? = null
        )

        data class ArrivalAirport(
            val id: Int? = null
        )

        /**
         * One error can name several linked form fields and carries one alert for them.
         */
        data class Error(
            val linkedFormField: List<String>? = null,
            val alert: CardLowPriorityAlertNotificationsDTO? = null
        )
    }
}
