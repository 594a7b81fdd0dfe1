/*
 * Models a card element as a type string plus nested data holding a headline, copy, left, right
 * and listed images, a button, a surface action and keys.
 */
package com.dalridex.model.response.element

import com.dalridex.model.response.element.submodels.ActionSubModel
import com.dalridex.model.response.element.submodels.ButtonSubModel
import com.dalridex.model.response.element.submodels.ImageSubModel

/**
 * Both parameters have defaults, so a no-argument call gives an empty type and an all-default
 * data.
 */
data class CardImageCarouselHeadlineSubcopyCTADTO(override val type: String = "" , override val data: ThisElementData = ThisElementData()): Element {

    /**
     * Every field defaults to empty text, an empty list or a default-built submodel.
     */
    data class ThisElementData(
        val id: String = "",
        val headline: String = "",
        val copy: String = "",
        val leftImage: ImageSubModel = ImageSubModel(),
        val rightImage: ImageSubModel = ImageSubModel(),
        val images: List<ImageSubModel> = listOf(),
        val button: ButtonSubModel = ButtonSubModel(),
        val surfaceAction: ActionSubModel = ActionSubModel(),
        override val keys: List<String> = listOf()
    ): Data

}
