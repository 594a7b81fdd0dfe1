/*
 * Models a response element as a type string plus a nested record holding an id, a flight, a
 * center icon image, a button and a surface action.
 */
package com.dalridex.model.response.element

import com.dalridex.model.response.element.submodels.ActionSubModel
import com.dalridex.model.response.element.submodels.ButtonSubModel
import com.dalridex.model.response.element.submodels.FlightSubModel
import com.dalridex.model.response.element.submodels.ImageSubModel

data class CardAircraftBookAgainDTO(
    override val type: String = "",
    override val data: ThisElementData = ThisElementData()
) : Element {

    /**
     * Every property has a default, so calling this with no arguments gives empty strings, an
     * empty keys list and default sub-models.
     */
    data class ThisElementData(
        val id: String = "",
        val flight: FlightSubModel = FlightSubModel(),
        val centerIconImage: ImageSubModel = ImageSubModel(),
        val button: ButtonSubModel = ButtonSubModel(),
        val surfaceAction: ActionSubModel = ActionSubModel(),
        override val keys: List<String> = listOf()
    ) : Data
}
