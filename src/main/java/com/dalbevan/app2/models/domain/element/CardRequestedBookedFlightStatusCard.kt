/*
 * Holds one requested or booked flight status card as an immutable value: an Element with its type
 * tag and a nested payload of flight, status, images, titled items and actions.
 */
package com.dalbevan.app2.models.domain.element

import com.dalbevan.app2.models.domain.element.submodels.ActionSubModel
import com.dalbevan.app2.models.domain.element.submodels.ButtonSubModel
import com.dalbevan.app2.models.domain.element.submodels.FlightSubModel
import com.dalbevan.app2.models.domain.element.submodels.ImageSubModel
import com.dalbevan.app2.models.domain.element.submodels.TitleIconCopySubModel

data class CardRequestedBookedFlightStatusCard(
    override val type: String,
    val data: ThisElementData,
) : Element {

    /**
     * flightStatusFillColor is a plain String, so its format is not checked here. Every field is
     * required, and data-class equality compares all of them.
     */
    data class ThisElementData(
        val id: String,
        val flight: FlightSubModel,
        val flightStatus: String,
        val flightStatusFillColor: String,
        val peakDayStatus: String,
        val centerIconImage: ImageSubModel,
        val aircraftTypeLine1: String,
        val aircraftTypeLine2: String,
        val items: List<TitleIconCopySubModel>,
        val button: ButtonSubModel,
        val surfaceAction: ActionSubModel,
        val keys: List<String>,
    )
}
