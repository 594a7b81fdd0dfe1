/*
 * Pairs the type string that Element requires with a payload of headline, title and copy text, one
 * image, a button, an action and keys.
 */
package com.dalbevan.app2.models.domain.element

import com.dalbevan.app2.models.domain.element.submodels.ActionSubModel
import com.dalbevan.app2.models.domain.element.submodels.ButtonSubModel
import com.dalbevan.app2.models.domain.element.submodels.ImageSubModel

data class CardImageTitleHeadlineCTA(
    override val type: String,
    val data: ThisElementData
): Element{
    /**
     * Only keys is a list; every other field holds a single non-null value.
     */
    data class ThisElementData(
        val id: String,
        val headline: String,
        val title: String,
        val copy: String,
        val image: ImageSubModel,
        val button: ButtonSubModel,
        val surfaceAction: ActionSubModel,
        val keys: List<String>
    )

}
