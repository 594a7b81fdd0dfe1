/*
 * Immutable model of a stay card whose payload, unlike the flight cards here, has no id field and
 * carries property, location and price text.
 */
package com.dalbevan.app2.models.domain.element

import com.dalbevan.app2.models.domain.element.submodels.ActionSubModel
import com.dalbevan.app2.models.domain.element.submodels.ButtonSubModel
import com.dalbevan.app2.models.domain.element.submodels.ImageSubModel

data class CardStaysHotNights(
    override val type: String,
    val data: ThisElementData
) : Element {
    /**
     * Prices are String values rather than numbers, so this model does no arithmetic or formatting
     * on them.
     */
    data class ThisElementData(
        val status: String,
        val availability: String,
        val totalPrice: String,
        val pricePerNight: String,
        val location: String,
        val propertyName: String,
        val propertyDetails: String,
        val image: ImageSubModel,
        val button: ButtonSubModel,
        val surfaceAction: ActionSubModel,
        val keys: List<String>
    )
}
