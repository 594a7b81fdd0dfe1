package com.dalbevan.app2.models.domain.element

import com.dalbevan.app2.models.domain.element.submodels.ImageSubModel

data class TextGroupImageText(
    override val type: String,
    val data: ThisElementData
) : Element {
    // Properties are ordered id, title, image, keys; the public constructor takes the image first.
    data class ThisElementData private constructor(
        val id: String,
        val title: String,
        val image: ImageSubModel,
        val keys: List<String>
    ) {
        /**
         * Positional callers pass the image first, but destructuring follows declaration order, so
         * component3() is the image.
         */
        constructor(image: ImageSubModel, id: String, title: String, keys: List<String>) :
            this(id, title, image, keys)
    }
}
