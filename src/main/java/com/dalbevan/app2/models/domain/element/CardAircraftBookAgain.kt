/*
 * Models a book-again card: a type string plus a payload of flight, icon, button and surface
 * action submodels.
 */
package com.dalbevan.app2.models.domain.element

import com.dalbevan.app2.models.domain.element.submodels.ActionSubModel
import com.dalbevan.app2.models.domain.element.submodels.ButtonSubModel
import com.dalbevan.app2.models.domain.element.submodels.FlightSubModel
import com.dalbevan.app2.models.domain.element.submodels.ImageSubModel

data class CardAircraftBookAgain(
    override val type: String,
    val data: ThisElementData
) : Element {

    /**
     * Every field is non-nullable, so a producer must supply each submodel for every card.
     */
    data class ThisElementData(
        val id: String,
        val flight: FlightSubModel,
        val centerIconImage: ImageSubModel,
        val button: ButtonSubModel,
        val surfaceAction: ActionSubModel,
        val keys: List<String>
        )
}
