/*
 * Groups luggage data for one flight item into one immutable value.
 */
package com.dalbevan.app2.models.domain.element.submodels

import com.dalbevan.app2.models.domain.element.ImageTitleSubtitleStepperListItemView

data class FlightLegItemLuggageInfoSubModel(
    val maximumTotalLuggage: Int,
    val flightItemTitle: String,
    val listOfLuggageItems: List<ImageTitleSubtitleStepperListItemView>,
    val sameLuggageForAllFlightsCopy: String,
)
