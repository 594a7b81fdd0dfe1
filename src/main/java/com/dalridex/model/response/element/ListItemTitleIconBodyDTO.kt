/*
 * Models one list-item element as a type string wrapping a data record, implementing the Element
 * and Data contracts.
 */
package com.dalridex.model.response.element

import com.dalridex.model.response.element.submodels.ActionSubModel
import com.dalridex.model.response.element.submodels.ImageSubModel
import com.dalridex.model.response.element.submodels.TextViewSubModel

data class ListItemTitleIconBodyDTO(
    override val type: String = "",
    override val data: ThisElementData = ThisElementData()
) : Element {
    /**
     * Every field has a default, so ThisElementData() builds a full record with empty text, no
     * keys and default sub-models.
     */
    data class ThisElementData(
        val id: String = "",
        val title: String = "",
        val subtitleTextView: TextViewSubModel = TextViewSubModel(),
        val image: ImageSubModel = ImageSubModel(),
        val surfaceAction: ActionSubModel = ActionSubModel(),
        override val keys: List<String> = listOf()
    ) : Data
}
