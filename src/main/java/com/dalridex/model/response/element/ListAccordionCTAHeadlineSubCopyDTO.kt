/*
 * Holds an accordion response element whose payload has a title, a start-expanded flag, a
 * drop-down image, an expanded body and keys.
 */
package com.dalridex.model.response.element

import com.dalridex.model.response.element.submodels.ImageSubModel
import com.dalridex.model.response.element.submodels.TextViewSubModel

/**
 * data has no default, although every payload field does.
 */
data class ListAccordionCTAHeadlineSubCopyDTO(
    override val type: String = "",
    override val data: ThisElementData
) : Element {

    data class ThisElementData(
        val title: String = "",
        val isExpandedByDefault: Boolean = false,
        val dropDownImage: ImageSubModel = ImageSubModel(),
        val expandedBody: TextViewSubModel = TextViewSubModel(),
        override val keys: List<String> = listOf()
    ) : Data
}
