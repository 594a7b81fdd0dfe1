/*
 * Models a reservation-details card as a type string plus a nested payload holding flight, trip
 * type, title-icon-copy items, multi-flight copy, centre icon, date, button and surface action.
 */
package com.dalridex.model.response.element

import com.dalridex.model.response.element.submodels.ActionSubModel
import com.dalridex.model.response.element.submodels.ButtonSubModel
import com.dalridex.model.response.element.submodels.FlightSubModel
import com.dalridex.model.response.element.submodels.ImageSubModel
import com.dalridex.model.response.element.submodels.TitleIconCopySubModel

data class CardReservationDetailsDTO(
    override val type: String = "",

    // data
    override val data: ThisElementData = ThisElementData()
) : Element {
    /**
     * Because this is a data class, equals and copy cover every listed field, keys included, and
     * each field left out falls back to its empty default.
     */
    data class ThisElementData(
        val id: String = "",
        val flight: FlightSubModel = FlightSubModel(),
        val tripType: String = "",
        val items: List<TitleIconCopySubModel> = emptyList(),
        val multiFlightCopy: String = "",
        val centerIconImage: ImageSubModel = ImageSubModel(),
        val date: String = "",
        val button: ButtonSubModel = ButtonSubModel(),
        val surfaceAction: ActionSubModel = ActionSubModel(),
        override val keys: List<String> = emptyList()
    ) : Data
}
