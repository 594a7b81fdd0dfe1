/*
 * Domain element with the same shape as CarouselList: an id, child Elements and keys.
 */
package com.dalbevan.app2.models.domain.element

data class CarouselListLine(
    override val type: String,
    val data: ThisElementData,
) : Element {
    data class ThisElementData(
        val id: String,
        val elements: List<Element>,
        val keys: List<String>,
    )
}
