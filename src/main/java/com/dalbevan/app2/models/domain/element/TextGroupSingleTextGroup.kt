/*
 * Data-only Element model whose payload holds a title with text attributes, a style type and an
 * alignment state.
 */
package com.dalbevan.app2.models.domain.element

import com.dalbevan.app2.models.domain.element.submodels.TextAttributesSubModel

data class TextGroupSingleTextGroup(
    override val type: String,
    val data: ThisElementData
) : Element {
    /**
     * styleType and alignmentState are plain strings, and no allowed values are checked here.
     */
    data class ThisElementData(
        val id: String,
        val title: String,
        val styleType: String,
        val alignmentState: String,
        val textAttributes: TextAttributesSubModel,
        val keys: List<String>
    )
}
