/*
 * Models an Element whose payload holds an id, keys and further child Element values, so elements
 * nest recursively.
 */
package com.dalridex.model.response.element

data class CarouselListDTO(
    override val type: String = "",
    override val data: ThisElementData = ThisElementData()
) : Element {
    /**
     * Every property defaults to empty, so a no-argument instance has no id, children or keys.
     */
    data class ThisElementData(
        val id: String = "",
        val elements: List<Element> = listOf(),
        override val keys: List<String> = listOf()) : Data
}
