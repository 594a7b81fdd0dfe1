/*
 * Models a private flight search result card as an Element whose type string sits beside a nested
 * holder of display text, images, a button and an action, with every field defaulting to an empty
 * value.
 */
package com.dalridex.model.response.element

import com.dalridex.model.response.element.submodels.ActionSubModel
import com.dalridex.model.response.element.submodels.ButtonSubModel
import com.dalridex.model.response.element.submodels.ImageSubModel

/**
 * Because both properties have defaults, the card can be built with no arguments.
 */
data class CardPrivateFlightSearchResultDTO(
    override val type: String = "",
    override val data: ThisElementData = ThisElementData()
) : Element {
    /**
     * Price and crossOutPrice are plain strings, so no numeric formatting happens here; keys meets
     * the Data contract and defaults to an empty list.
     */
    data class ThisElementData(
        val id: String = "",
        val resultId: String = "",
        val aircraftImage: ImageSubModel = ImageSubModel(),
        val fleetTitle: String = "",
        val aircraftTypeLine1: String = "",
        val aircraftTypeLine2: String = "",
        val paxAvailabilityTitle: String = "",
        val paxAvailability: String = "",
        val icons: List<ImageSubModel> = listOf(),
        val reservationType: String = "",
        val price: String = "",
        val crossOutPrice: String = "",
        val taxesAndFeesDisclaimer: String = "",
        val estimatedDisclaimer: String = "",
        val fuelStopText: String = "",
        val fuelStopIcon: ImageSubModel = ImageSubModel(),
        val button: ButtonSubModel = ButtonSubModel(),
        val surfaceAction: ActionSubModel = ActionSubModel(),
        override val keys: List<String> = listOf()
    ): Data

}
