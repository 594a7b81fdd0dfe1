/*
 * Domain element whose non-null data holds an id, an ordered list of child elements and string
 * keys.
 */
package com.dalbevan.app2.models.domain.element

data class CarouselStack(
    override val type: String,
    val data: ThisElementData
) : Element {
    data class ThisElementData(
        val id: String,
        val elements: List<Element>,
        val keys: List<String>,
    )
}
