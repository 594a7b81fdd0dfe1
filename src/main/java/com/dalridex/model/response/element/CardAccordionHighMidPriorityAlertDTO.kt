/*
 * Models an alert accordion card as a type tag plus a payload that wraps another Element, so cards
 * can nest any element.
 */
package com.dalridex.model.response.element

import com.dalridex.model.response.element.submodels.ImageSubModel

data class CardAccordionHighMidPriorityAlertDTO(
    override val type: String = "",
    override val data: ThisElementData
): Element {
    /**
     * Neither element nor the outer data has a default, so both must be supplied at construction.
     */
    data class ThisElementData(
        val id: String = "",
        val title: String = "",
        val image: ImageSubModel = ImageSubModel(),
        val alertPriority: String = "",
        val dropDownImage: ImageSubModel = ImageSubModel(),
        val isAccordionDisabled: Boolean = false,
        val isExpandedByDefault: Boolean = false,
        val element: Element,
        override val keys: List<String> = emptyList()
    ): Data
}
