/*
 * Pairs a type string with a payload holding an id, keys and nested child Elements, forming a
 * tree.
 */
package com.dalridex.model.response.element

data class CarouselListLineDTO(
    override val type: String = "",
    override val data: ThisElementData = ThisElementData()
) : Element {
    /**
     * The elements list can hold any Element implementation, including another instance of this
     * class.
     */
    data class ThisElementData(
        val id: String = "",
        val elements: List<Element> = listOf(),
        override val keys: List<String> = listOf()) : Data
}
