/*
 * Holds a flight deal card as an Element. The outer data class pairs the overridden type string
 * with a nested ThisElementData payload of text fields, image, button and action submodels, and a
 * list of keys. Generated equality and copy cover every constructor property.
 */
package com.dalbevan.app2.models.domain.element

import com.dalbevan.app2.models.domain.element.submodels.ActionSubModel
import com.dalbevan.app2.models.domain.element.submodels.ButtonSubModel
import com.dalbevan.app2.models.domain.element.submodels.FlightSubModel
import com.dalbevan.app2.models.domain.element.submodels.ImageSubModel

data class CardFlightDeal(
    override val type: String,
    val data: ThisElementData
) : Element {
    /**
     * Every property is non-null, so whoever builds this must supply each one, including both
     * lists.
     */
    data class ThisElementData(
        val id: String,
        val dealId: String,
        val flight: FlightSubModel,
        val aircraftTypeTitle: String,
        val  aircraftTypeLine1: String,
        val  aircraftTypeLine2:String,
        val paxAvailabilityLine1: String,
        val paxAvailabilityLine2: String,
        val price: String,
        val additionalFeesText: String,
        val estimatedPriceDisclaimerText: String,
        val savingsTitle: String,
        val flightDealTypeIcon: ImageSubModel,
        val priceIcons:List<ImageSubModel>,
        val centerIconImage: ImageSubModel,
        val button: ButtonSubModel,
        val surfaceAction: ActionSubModel,
        val keys: List<String>
    )
}
