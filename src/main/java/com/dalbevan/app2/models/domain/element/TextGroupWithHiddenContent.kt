/*
 * Element model, compared by value as a data class, that pairs a line item and leading icon with a
 * list of nested child elements.
 */
package com.dalbevan.app2.models.domain.element

import com.dalbevan.app2.models.domain.element.submodels.ImageSubModel
import com.dalbevan.app2.models.domain.element.submodels.LineItemSubModel

data class TextGroupWithHiddenContent(
        override val type: String,
        val data: ThisElementData
) : Element {
    /**
     * Payload of the element; hiddenContent accepts any Element, including another of this type,
     * so nesting can go arbitrarily deep.
     */
    data class ThisElementData(
            val id: String,
            val lineItem: LineItemSubModel,
            val leadingIcon: ImageSubModel,
            val hiddenContent: List<Element>,
            val keys: List<String>
    )
}
