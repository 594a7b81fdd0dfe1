/*
 * Holds a hotel-stay card element: its nested data carries status, prices, property text, an
 * image, a button and a surface action. Every property has a default, so the whole element can be
 * built with no arguments.
 */
package com.dalridex.model.response.element

import com.dalridex.model.response.element.submodels.ActionSubModel
import com.dalridex.model.response.element.submodels.ButtonSubModel
import com.dalridex.model.response.element.submodels.ImageSubModel

data class CardStaysHotNightsDTO(
    override val type: String = "",
    override val data: ThisElementData = ThisElementData()
) : Element {
    /**
     * Prices are kept as strings, so no number parsing or formatting happens here.
     */
    data class ThisElementData(
        val status: String = "",
        val availability: String = "",
        val totalPrice: String = "",
        val pricePerNight: String = "",
        val location: String = "",
        val propertyName: String = "",
        val propertyDetails: String = "",
        val image: ImageSubModel = ImageSubModel(),
        val button: ButtonSubModel = ButtonSubModel(),
        val surfaceAction: ActionSubModel = ActionSubModel(),
        override val keys: List<String> = listOf()
    ) : Data
}
