/*
 * Describes a booked-flight status card as an Element whose payload is the nested ThisElementData,
 * which implements Data. The payload groups the flight, its status text and fill colour, aircraft
 * lines, item rows, a button and a surface action.
 */
package com.dalridex.model.response.element

import com.dalridex.model.response.element.submodels.ActionSubModel
import com.dalridex.model.response.element.submodels.ButtonSubModel
import com.dalridex.model.response.element.submodels.FlightSubModel
import com.dalridex.model.response.element.submodels.ImageSubModel
import com.dalridex.model.response.element.submodels.TitleIconCopySubModel

/**
 * The type field defaults to an empty string, but data has no default, so every construction must
 * supply it.
 */
data class CardRequestedBookedFlightStatusCardDTO(
    override val type: String = "",
    override val data: ThisElementData
) : Element {
    /**
     * Every field has a default, so ThisElementData() yields empty strings, empty lists and
     * default-built submodels.
     */
    data class ThisElementData(
        val id: String = "",
        val flight: FlightSubModel = FlightSubModel(),
        val flightStatus: String = "",
        val flightStatusFillColor: String = "",
        val peakDayStatus: String = "",
        val centerIconImage: ImageSubModel = ImageSubModel(),
        val aircraftTypeLine1: String = "",
        val aircraftTypeLine2: String = "",
        val items: List<TitleIconCopySubModel> = listOf(),
        val button: ButtonSubModel = ButtonSubModel(),
        val surfaceAction: ActionSubModel = ActionSubModel(),
        override val keys: List<String> = listOf()
    ) : Data
}
