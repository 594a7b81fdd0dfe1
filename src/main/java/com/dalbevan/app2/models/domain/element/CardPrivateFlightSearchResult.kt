/*
 * Holds one private-flight search result card as an immutable value: an Element carrying its type
 * tag and a nested payload of text, images, a button and a surface action.
 */
package com.dalbevan.app2.models.domain.element

import com.dalbevan.app2.models.domain.element.submodels.ActionSubModel
import com.dalbevan.app2.models.domain.element.submodels.ButtonSubModel
import com.dalbevan.app2.models.domain.element.submodels.ImageSubModel

data class CardPrivateFlightSearchResult(
    override val type: String,
    val data: ThisElementData,
) : Element {

    /**
     * Every field is non-nullable, so all must be supplied. price and crossOutPrice are plain
     * strings, so nothing here parses or checks them as numbers.
     */
    data class ThisElementData(
        val id: String,
        val resultId: String,
        val aircraftImage: ImageSubModel,
        val fleetTitle: String,
        val aircraftTypeLine1: String,
        val aircraftTypeLine2: String,
        val paxAvailabilityTitle: String,
        val paxAvailability: String,
        val icons: List<ImageSubModel>,
        val reservationType: String,
        val price: String,
        val crossOutPrice: String,
        val taxesAndFeesDisclaimer: String,
        val estimatedDisclaimer: String,
        val fuelStopText: String,
        val fuelStopIcon: ImageSubModel,
        val button: ButtonSubModel,
        val surfaceAction: ActionSubModel,
        val keys: List<String>,
    )
}
