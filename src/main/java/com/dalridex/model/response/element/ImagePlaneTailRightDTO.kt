/*
 * Holds one response element: a type string plus a nested payload carrying an id, an image and
 * keys.
 */
package com.dalridex.model.response.element

import com.dalridex.model.response.element.submodels.ImageSubModel

/**
 * Every parameter has a default, so it builds with no arguments.
 */
data class ImagePlaneTailRightDTO(
    override val type: String = "",
    override val data: ThisElementData = ThisElementData()
) : Element {

    data class ThisElementData(
        val id: String = "",
        val image: ImageSubModel = ImageSubModel(),
        override val keys: List<String> = listOf()
    ) : Data
}
