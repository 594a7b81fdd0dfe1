/*
 * Models an alert card whose payload nests another Element, so element trees recurse through it.
 */
package com.dalbevan.app2.models.domain.element

import com.dalbevan.app2.models.domain.element.submodels.ImageSubModel

data class CardAccordionHighMidPriorityAlert(
    override val type: String,
    val data: ThisElementData
) : Element {

    /**
     * Priority stays a raw string; both expansion flags are stored unchecked.
     */
    data class ThisElementData(
        val id: String,
        val title: String,
        val image: ImageSubModel,
        val alertPriority: String,
        val dropDownImage: ImageSubModel,
        val isAccordionDisabled: Boolean,
        val isExpandedByDefault: Boolean,
        val element: Element,
        val keys: List<String>
    )
}
