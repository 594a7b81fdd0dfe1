/*
 * Pairs the type string that Element requires with a payload of headline, subtitle, one image, a
 * list of title-and-detail items, an action and keys, and has no button.
 */
package com.dalbevan.app2.models.domain.element

import com.dalbevan.app2.models.domain.element.submodels.ActionSubModel
import com.dalbevan.app2.models.domain.element.submodels.ImageSubModel
import com.dalbevan.app2.models.domain.element.submodels.TitleAndDetailSubModel

data class CardImageHeadlineSubCopySpecsAPPONLY(
    override val type: String,
    val data: ThisElementData
): Element{
    /**
     * Nested rather than inner, so a payload holds no reference to its wrapper.
     */
    data class ThisElementData(
        val id: String,
        val headline: String,
        val subtitle: String,
        val image: ImageSubModel,
        val items: List<TitleAndDetailSubModel>,
        val surfaceAction: ActionSubModel,
        val keys: List<String>
    )

}
