/*
 * Describes an image element like ImageDTO but with no height; every field defaults, so it can be
 * built without arguments.
 */
package com.dalridex.model.response.element

import com.dalridex.model.response.element.submodels.ImageSubModel

data class ImagePlaneFrontLeftDTO(
    override val type: String = "",
    override val data: ThisElementData = ThisElementData()
) : Element {
    data class ThisElementData(
        val id: String = "",
        val image: ImageSubModel = ImageSubModel(),
        override val keys: List<String> = listOf()
    ) : Data
}
