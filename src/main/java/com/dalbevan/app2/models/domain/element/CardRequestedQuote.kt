/*
 * Immutable model of a requested-quote card: the element type string sits on the outer class,
 * while everything shown on the card lives in the nested payload.
 */
package com.dalbevan.app2.models.domain.element

import com.dalbevan.app2.models.domain.element.submodels.ActionSubModel
import com.dalbevan.app2.models.domain.element.submodels.ButtonSubModel
import com.dalbevan.app2.models.domain.element.submodels.FlightSubModel
import com.dalbevan.app2.models.domain.element.submodels.ImageSubModel

data class CardRequestedQuote(
    override val type: String,
    val data: ThisElementData
) : Element {
    /**
     * As a data class, two payloads are equal only when every field, including the keys list
     * contents, matches.
     */
    data class ThisElementData(
        val id: String,
        val flight: FlightSubModel,
        val requestedDate: String,
        val requestedDateFillColor: String,
        val centerIconImage: ImageSubModel,
        val button: ButtonSubModel,
        val surfaceAction: ActionSubModel,
        val keys: List<String>
    )
}
