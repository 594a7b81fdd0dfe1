/*
 * Holds a list of flight legs to validate, defaulting to empty when none is given.
 */
package com.dalridex.model.request

data class ValidateFlightSearchRequestDTO(
    var legs: List<FlightLeg> = listOf()
) {
    /**
     * Every leg field is required, and date and time stay unparsed strings.
     */
    data class FlightLeg(
          var departureAirport: Airport
        , var arrivalAirport: Airport
        , var date: String
        , var departTime: String
        , var numberOfPassengers: Int
        , var numberOfPets: Int
        , var tripType: String
    ) {
        data class Airport(
            var code: String
        )
    }
}
