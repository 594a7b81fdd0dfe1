/*
 * Domain element that wraps child Elements with a page-control flag, so carousels may nest any
 * element type.
 */
package com.dalbevan.app2.models.domain.element

data class CarouselDotsAPPONLY(
    override val type: String,
    val data: ThisElementData,
) : Element {
    data class ThisElementData(
        val id: String,
        val showPageControl: Boolean,
        val elements: List<Element>,
        val keys: List<String>,
    )
}
