package com.dalridex.model.response.element

/** APP ONLY
 * Carousel of nested elements with optional page dots.
 *
 * @see Element for all attributes in the higher classes
 * @param showPageControl whether the page dots are shown
 * @param elements nested elements
 *
 * */
data class CarouselDotsAPPONLYDTO(
    override val type: String = "",
    override val data: ThisElementData = ThisElementData()
): Element {
    /**
     * With no arguments showPageControl is false, so the dots stay hidden unless set, and elements
     * is empty.
     */
    data class ThisElementData(
        val id: String = "",
        val showPageControl: Boolean = false,
        val elements: List<Element> = listOf(),
        override val keys: List<String> = listOf()
    ): Data
}
