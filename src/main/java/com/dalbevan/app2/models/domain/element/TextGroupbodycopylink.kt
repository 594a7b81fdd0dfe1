/*
 * Element model, compared by value, holding one copy string with its alignment state, text
 * attributes and keys.
 */
package com.dalbevan.app2.models.domain.element

import com.dalbevan.app2.models.domain.element.submodels.TextAttributesSubModel

data class TextGroupbodycopylink(
        override val type: String,
        val data: ThisElementData
) : Element {
    /**
     * alignmentState is a plain String, so any value is accepted here without checking.
     */
    data class ThisElementData(
            val id: String,
            val copy: String,
            val alignmentState: String,
            val textAttributes: TextAttributesSubModel,
            val keys: List<String>
    )
}
