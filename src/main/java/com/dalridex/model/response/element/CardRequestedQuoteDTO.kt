/*
 * Models a requested-quote card as a type string plus a nested payload with the flight, requested
 * date and its fill colour, a centre icon, a button and a surface action.
 */
package com.dalridex.model.response.element

import com.dalridex.model.response.element.submodels.ActionSubModel
import com.dalridex.model.response.element.submodels.ButtonSubModel
import com.dalridex.model.response.element.submodels.FlightSubModel
import com.dalridex.model.response.element.submodels.ImageSubModel

data class CardRequestedQuoteDTO(
    override val type: String = "",

    // data
    override val data: ThisElementData = ThisElementData()
) : Element {
    /**
     * Defaults are empty strings, an empty list or default sub-models, so an instance built with
     * no arguments has no null fields.
     */
    data class ThisElementData(
        val id: String = "",
        val flight: FlightSubModel = FlightSubModel(),
        val requestedDate: String = "",
        val requestedDateFillColor: String = "",
        val centerIconImage: ImageSubModel = ImageSubModel(),
        val button: ButtonSubModel = ButtonSubModel(),
        val surfaceAction: ActionSubModel = ActionSubModel(),
        override val keys: List<String> = emptyList()
    ) : Data
}
