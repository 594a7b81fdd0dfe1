/*
 * Holds a flight item's luggage data: a maximum total, a title, stepper list entries and
 * same-luggage copy, all defaulting to empty or zero.
 */
package com.dalridex.model.response.element.submodels

import com.dalridex.model.response.element.ImageTitleSubtitleStepperListItemViewDTO

data class FlightLegItemLuggageInfoSubModel(
    val maximumTotalLuggage: Int = 0,
    val flightItemTitle: String = "",
    val listOfLuggageItems: List<ImageTitleSubtitleStepperListItemViewDTO> = emptyList(),
    val sameLuggageForAllFlightsCopy: String = "",
)
