/*
 * Domain element that wraps an id, a list of child Elements and keys under a type string.
 */
package com.dalbevan.app2.models.domain.element

data class CarouselList(
    override val type: String,
    val data: ThisElementData,
) : Element {
    data class ThisElementData(
        val id: String,
        val elements: List<Element>,
        val keys: List<String>,
    )
}
