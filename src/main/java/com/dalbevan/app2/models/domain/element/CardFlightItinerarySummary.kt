/*
 * Holds a flight itinerary summary card as an Element: a type string plus a nested ThisElementData
 * payload.
 */
package com.dalbevan.app2.models.domain.element

import com.dalbevan.app2.models.domain.element.submodels.ImageSubModel

data class CardFlightItinerarySummary(
    override val type: String,
    val data: ThisElementData
) : Element {
    /**
     * All properties are non-null; apart from two ImageSubModel values and the keys list, each is
     * a String.
     */
    data class ThisElementData(
        val id: String,
        val flightDateCopy: String,
        val departureTitle: String,
        val arrivalTitle: String,
        val departureAirportName: String,
        val arrivalAirportName: String,
        val departureTime: String,
        val estimatedArrivalTime: String,
        val totalFlightTime: String,
        val fuelStopCopy:String,
        val departureImage: ImageSubModel,
        val arrivalImage: ImageSubModel,
        val keys: List<String>
    )
}
