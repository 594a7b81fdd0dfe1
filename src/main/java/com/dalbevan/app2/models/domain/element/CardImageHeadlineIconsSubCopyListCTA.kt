/*
 * Pairs the type string that Element requires with a payload of headline, subtitle and copy text,
 * one image, a list of icon items, a button, an action and keys.
 */
package com.dalbevan.app2.models.domain.element

import com.dalbevan.app2.models.domain.element.submodels.ActionSubModel
import com.dalbevan.app2.models.domain.element.submodels.ButtonSubModel
import com.dalbevan.app2.models.domain.element.submodels.IconListItemSubModel
import com.dalbevan.app2.models.domain.element.submodels.ImageSubModel

data class CardImageHeadlineIconsSubCopyListCTA(
    override val type : String,
    val data: ThisElementData
): Element {
    /**
     * Data class equality compares every field, including both lists element by element.
     */
    data class ThisElementData (
        val id: String,
        val headline: String,
        val subtitle: String,
        val copy: String,
        val image: ImageSubModel,
        val items: List<IconListItemSubModel>,
        val button: ButtonSubModel,
        val surfaceAction: ActionSubModel,
        val keys: List<String>
    )
}
