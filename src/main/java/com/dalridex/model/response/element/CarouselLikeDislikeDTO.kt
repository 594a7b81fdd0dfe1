package com.dalridex.model.response.element

import com.dalridex.model.response.element.submodels.ButtonSubModel

/**
 * Carousel of nested elements with like and dislike buttons.
 *
 * @see Element for all attributes in the higher classes
 * @param likeButton object to display liked button
 * @param dislikeButton object to display dislike button
 * @param elements nested elements
 *
 * */
data class CarouselLikeDislikeDTO(
    override val type: String = "",
    override val data: ThisElementData = ThisElementData(),
) : Element {
    /**
     * Elements accepts any Element, so carousels may nest; with no arguments it is empty, while
     * both buttons still exist as default ButtonSubModel instances.
     */
    data class ThisElementData(
        val id: String = "",
        val likeButton: ButtonSubModel = ButtonSubModel(),
        val dislikeButton: ButtonSubModel = ButtonSubModel(),
        val elements: List<Element> = emptyList(),
        override val keys: List<String> = emptyList()
    ) : Data
}
