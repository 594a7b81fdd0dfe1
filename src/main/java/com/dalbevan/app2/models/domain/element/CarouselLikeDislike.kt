/*
 * Domain element holding child Elements plus separate like and dislike ButtonSubModel values.
 */
package com.dalbevan.app2.models.domain.element

import com.dalbevan.app2.models.domain.element.submodels.ButtonSubModel

data class CarouselLikeDislike(
    override val type: String,
    val data: ThisElementData,
) : Element {
    data class ThisElementData(
        val id: String,
        val likeButton: ButtonSubModel,
        val dislikeButton: ButtonSubModel,
        val elements: List<Element>,
        val keys: List<String>,
    )
}
