/*
 * Models a card element: a typed wrapper whose nested data holds a headline, subtitle, copy text,
 * image, icon list items, a button and a surface action.
 */
package com.dalridex.model.response.element

import com.dalridex.model.response.element.submodels.ActionSubModel
import com.dalridex.model.response.element.submodels.ButtonSubModel
import com.dalridex.model.response.element.submodels.IconListItemSubModel
import com.dalridex.model.response.element.submodels.ImageSubModel

/**
 * Every property has a default, so the class can be built with no arguments. Absent values come
 * out as empty strings, empty lists or default submodels, never null.
 */
data class CardImageHeadlineIconsSubCopyListCTA(
    override val type: String = "",
    override val data: ThisElementData = ThisElementData()
): Element {
    data class ThisElementData(
        val id: String = "",
        val headline: String = "",
        val subtitle: String = "",
        val copy: String = "",
        val image: ImageSubModel = ImageSubModel(),
        val items: List<IconListItemSubModel> = emptyList(),
        val button: ButtonSubModel = ButtonSubModel(),
        val surfaceAction: ActionSubModel = ActionSubModel(),
        override val keys: List<String> = emptyList()
    ) : Data
}
