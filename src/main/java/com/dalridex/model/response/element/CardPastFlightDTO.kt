/*
 * Models a card element whose data holds a flight, status and colour strings, a centre image, two
 * aircraft-type lines, a list of items, a button and a surface action.
 */
package com.dalridex.model.response.element

import com.dalridex.model.response.element.submodels.ActionSubModel
import com.dalridex.model.response.element.submodels.ButtonSubModel
import com.dalridex.model.response.element.submodels.FlightSubModel
import com.dalridex.model.response.element.submodels.ImageSubModel
import com.dalridex.model.response.element.submodels.TitleIconCopySubModel

data class CardPastFlightDTO(
    override val type: String = "",
    override val data: ThisElementData,
) : Element {
    data class ThisElementData(
        val id: String = "",
        val flight: FlightSubModel = FlightSubModel(),
        val flightStatus: String = "",
        val flightStatusFillColor: String = "",
        val peakDayStatus: String = "",
        val centerIconImage: ImageSubModel = ImageSubModel(),
        val aircraftTypeLine1: String = "",
        val aircraftTypeLine2: String = "",
        val items: List<TitleIconCopySubModel> = emptyList(),
        val button: ButtonSubModel = ButtonSubModel(),
        val surfaceAction: ActionSubModel = ActionSubModel(),
        override val keys: List<String> = emptyList(),
    ) : Data
}
