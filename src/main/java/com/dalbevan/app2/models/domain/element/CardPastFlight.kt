/*
 * Models a past-flight card as an Element. The type string stays at the top level, while the
 * flight, status strings, icon, aircraft lines, item list, button and surface action sit in the
 * nested ThisElementData.
 */
package com.dalbevan.app2.models.domain.element

import com.dalbevan.app2.models.domain.element.submodels.ActionSubModel
import com.dalbevan.app2.models.domain.element.submodels.ButtonSubModel
import com.dalbevan.app2.models.domain.element.submodels.FlightSubModel
import com.dalbevan.app2.models.domain.element.submodels.ImageSubModel
import com.dalbevan.app2.models.domain.element.submodels.TitleIconCopySubModel

data class CardPastFlight(
    override val type: String,
    val data: ThisElementData
): Element {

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
        val keys: List<String>
    )

}
