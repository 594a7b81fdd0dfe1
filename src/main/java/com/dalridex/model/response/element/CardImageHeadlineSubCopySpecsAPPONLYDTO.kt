/*
 * Models a card element like the icon-list card, but without copy text or a button. Its items are
 * title-and-detail submodels.
 */
package com.dalridex.model.response.element

import com.dalridex.model.response.element.submodels.ActionSubModel
import com.dalridex.model.response.element.submodels.ImageSubModel
import com.dalridex.model.response.element.submodels.TitleAndDetailSubModel

data class CardImageHeadlineSubCopySpecsAPPONLYDTO(
    override val type: String = "",
    override val data: ThisElementData = ThisElementData()
): Element {
    /**
     * All fields default, so an empty instance has blank text, no items and default image and
     * action submodels. Keys is the member required by Data.
     */
    data class ThisElementData(
        val id: String = "",
        val headline: String = "",
        val subtitle: String = "",
        val image: ImageSubModel = ImageSubModel(),
        val items: List<TitleAndDetailSubModel> = emptyList(),
        val surfaceAction: ActionSubModel = ActionSubModel(),
        override val keys: List<String> = emptyList()
    ) : Data
}
