/*
 * Holds one element as a type string, required by Element, plus a payload of text, two single
 * images, an image list, a button, an action and keys.
 */
package com.dalbevan.app2.models.domain.element

import com.dalbevan.app2.models.domain.element.submodels.ActionSubModel
import com.dalbevan.app2.models.domain.element.submodels.ButtonSubModel
import com.dalbevan.app2.models.domain.element.submodels.ImageSubModel

data class CardImageCarouselHeadlineSubcopyCTA(
    override val type: String,
    val data: ThisElementData
): Element{
    /**
     * All fields are non-null, but images and keys may still be empty lists.
     */
    data class ThisElementData(
        val id: String,
        val headline: String,
        val copy: String,
        val leftImage: ImageSubModel,
        val rightImage: ImageSubModel,
        val images: List<ImageSubModel>,
        val button: ButtonSubModel,
        val surfaceAction: ActionSubModel,
        val keys: List<String>
    )

}
