/*
 * Describes an Element whose data carries an id, keys and an ordered list of child Elements.
 */
package com.dalridex.model.response.element

/**
 * With all defaults left in place, both type and data are empty, and data has no children.
 */
data class CarouselStackDTO(
    override val type: String = "",
    override val data: ThisElementData = ThisElementData()
) : Element {
    data class ThisElementData(
        val id: String = "",
        val elements: List<Element> = listOf(),
        override val keys: List<String> = listOf()) : Data
}
