/*
 * Element model, compared by value, pairing a headline with copy, alignment state and keys.
 */
package com.dalbevan.app2.models.domain.element

data class TextGroupbodycopysubcopy(
        override val type: String,
        val data: ThisElementData
) : Element {
    /**
     * Carries no text attributes, unlike TextGroupbodycopylink.
     */
    data class ThisElementData(
            val id: String,
            val headline: String,
            val copy: String,
            val alignmentState: String,
            val keys: List<String>
    )
}
