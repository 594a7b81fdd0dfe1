/*
 * Describes an image element that carries an image and a height held as a string; every field
 * defaults, so ImageDTO() builds without arguments.
 */
package com.dalridex.model.response.element

import com.dalridex.model.response.element.submodels.ImageSubModel

data class ImageDTO(
    override val type: String = "",
    override val data: ThisElementData = ThisElementData()
) : Element {
    data class ThisElementData(
        val id: String = "",
        val image: ImageSubModel = ImageSubModel(),
        val height: String = "",
        override val keys: List<String> = listOf()
    ) : Data
}
