/*
 * Describes one flight-deal card element as a type string plus a nested payload, by implementing
 * Element and nesting a Data class. Every property has a default, so both classes can be built
 * with no arguments, and unset fields read as empty strings, empty lists or default submodels.
 */
package com.dalridex.model.response.element

import com.dalridex.model.response.element.submodels.ActionSubModel
import com.dalridex.model.response.element.submodels.ButtonSubModel
import com.dalridex.model.response.element.submodels.FlightSubModel
import com.dalridex.model.response.element.submodels.ImageSubModel

data class CardFlightDealDTO(
    override val type: String = "",
    override val data: ThisElementData = ThisElementData()
) : Element {
    /**
     * Holds the price as a String, so this model does no numeric parsing or arithmetic on it. The
     * keys list, required by Data, defaults to empty.
     */
    data class ThisElementData(
        val id: String = "",
        val dealId: String = "",
        val flight: FlightSubModel = FlightSubModel(),
        val aircraftTypeTitle: String = "",
        val aircraftTypeLine1: String = "",
        val aircraftTypeLine2: String = "",
        val paxAvailabilityLine1: String = "",
        val paxAvailabilityLine2: String = "",
        val price: String = "",
        val additionalFeesText: String = "",
        val estimatedPriceDisclaimerText: String = "",
        val savingsTitle: String = "",
        val flightDealTypeIcon: ImageSubModel = ImageSubModel(),
        val priceIcons: List<ImageSubModel> = listOf(),
        val centerIconImage: ImageSubModel = ImageSubModel(),
        val button: ButtonSubModel = ButtonSubModel(),
        val surfaceAction: ActionSubModel = ActionSubModel(),
        override val keys: List<String> = emptyList()
    ) : Data
}
