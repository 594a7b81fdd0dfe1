/*
 * Models one response element as a type string plus a nested data block of id, title, style,
 * alignment, text attributes and keys.
 */
package com.dalridex.model.response.element

import com.dalridex.model.response.element.submodels.TextAttributesSubModel

/**
 * The data argument has no default, so callers must always supply it.
 */
data class TextGroupSingleTextGroupDTO(
    override val type: String = "",
    override val data: ThisElementData
):Element{
    data class ThisElementData(
        val id: String = "",
        val title: String = "",
        val styleType: String = "",
        val alignmentState: String = "",
        val textAttributes: TextAttributesSubModel = TextAttributesSubModel(),
        override val keys: List<String> = listOf()
    ):Data
}
