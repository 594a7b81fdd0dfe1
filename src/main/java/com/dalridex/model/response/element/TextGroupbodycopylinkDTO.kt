/*
 * Models a response element whose data holds an id, copy text, alignment, text attributes and
 * keys; data has no default and must be passed.
 */
package com.dalridex.model.response.element

import com.dalridex.model.response.element.submodels.TextAttributesSubModel

data class TextGroupbodycopylinkDTO(
    override val type: String ="",
    override val data: ThisElementData
):Element{
    data class ThisElementData(
        val id: String ="",
        val copy: String = "",
        val alignmentState: String = "",
        val textAttributes: TextAttributesSubModel = TextAttributesSubModel(),
        override val keys: List<String> = listOf(),
    ):Data
}
