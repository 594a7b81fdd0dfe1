/*
 * Models a flight itinerary summary card as an Element whose nested data holds departure and
 * arrival text, two images and keys.
 */
package com.dalridex.model.response.element

import com.dalridex.model.response.element.submodels.ImageSubModel

data class CardFlightItinerarySummaryDTO(
    override val type: String = "",
    override val data: ThisElementData = ThisElementData()
) : Element {
    /**
     * Every property defaults to an empty string, an empty list or ImageSubModel(), so an instance
     * can be built with no arguments.
     */
    data class ThisElementData(
        val id: String = "",
        val flightDateCopy: String = "",
        val departureTitle: String = "",
        val arrivalTitle: String = "",
        val departureAirportName: String = "",
        val arrivalAirportName: String = "",
        val departureTime: String = "",
        val estimatedArrivalTime: String = "",
        val totalFlightTime: String = "",
        val fuelStopCopy: String = "",
        val departureImage: ImageSubModel = ImageSubModel(),
        val arrivalImage: ImageSubModel = ImageSubModel(),
        override val keys: List<String> = listOf()
    ) : Data
}
