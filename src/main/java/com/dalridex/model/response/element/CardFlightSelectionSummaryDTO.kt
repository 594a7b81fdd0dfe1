/*
 * Holds the content of a flight selection summary card as an Element. Every field but data has a
 * default, so a card built without some fields gets empty strings, empty lists and fresh default
 * submodels.
 */
package com.dalridex.model.response.element

import com.dalridex.model.response.element.submodels.ActionSubModel
import com.dalridex.model.response.element.submodels.FlightAndIconImageSubModel
import com.dalridex.model.response.element.submodels.ImageSubModel

/**
 * Only data has no default, so each instance must be given one.
 */
data class CardFlightSelectionSummaryDTO (
    override val type: String = "",
    override val data: ThisElementData
) : Element {
    /**
     * Keys meets the Data interface and defaults to an empty list.
     */
    data class ThisElementData (
        val id: String = "",
        val items: List<FlightAndIconImageSubModel> = listOf(),
        val leftImage: ImageSubModel = ImageSubModel(),
        val rightImage: ImageSubModel = ImageSubModel(),
        val images: List<ImageSubModel> = listOf(),
        val fleetTitle: String = "",
        val aircraftTypeLine1: String = "",
        val aircraftTypeLine2: String = "",
        val paxAvailabilityTitle: String = "",
        val paxAvailability: String = "",
        val surfaceAction: ActionSubModel = ActionSubModel(),
        override val keys: List<String> = listOf()
    ): Data
}
