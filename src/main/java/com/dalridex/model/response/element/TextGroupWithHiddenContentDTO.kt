/*
 * Models a response element whose data pairs a line item and leading icon with a hiddenContent
 * list of further Element values, so elements can nest.
 */
package com.dalridex.model.response.element

import com.dalridex.model.response.element.submodels.ImageSubModel
import com.dalridex.model.response.element.submodels.LineItemSubModel

data class TextGroupWithHiddenContentDTO(
    override val type: String = "",
    override val data: ThisElementData= ThisElementData()
):Element{
    data class ThisElementData(
        val id: String ="",
        val lineItem: LineItemSubModel = LineItemSubModel(),
        val leadingIcon: ImageSubModel = ImageSubModel(),
        val hiddenContent:List<Element> = emptyList(),
        override val keys: List<String> = listOf()
    ):Data
}
