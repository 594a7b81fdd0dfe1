/*
 * Describes a dropdown form element as a type tag plus nested data: texts, selectable items, an
 * inline button, keys and linked flight and reservation ids. Every property has a default, so any
 * field left out at construction is empty or false.
 */
package com.dalridex.model.response.element

import com.dalridex.model.response.element.submodels.ButtonSubModel

data class FormFieldTitleDropDownDTO(
    override val type: String = "",
    override val data: ThisElementData = ThisElementData()
) : Element {
    data class ThisElementData(
        val id: String = "",
        val isOptional: Boolean = false,
        val style: String = "",
        val title: String = "",
        val subtitle: String = "",
        val fieldCopy: String = "",
        val placeholder: String = "",
        val items: List<String> = emptyList(),
        val formInlineCTA: ButtonSubModel = ButtonSubModel(),
        val conditionalDropDowns: List<ConditionalDropdown> = emptyList(),
        override val keys: List<String> = emptyList(),
        val webToCaseAssociatedData: List<WebToCaseData> = emptyList()
    ) : Data {
        /**
         * The value is again ThisElementData, so each conditional entry can hold its own
         * conditional dropdowns to any depth.
         */
        data class ConditionalDropdown(
            val key: String = "",
            val value: ThisElementData = ThisElementData()
        )

        data class WebToCaseData(
            val flightId: String = "",
            val reservationId: String = ""
        )
    }
}
