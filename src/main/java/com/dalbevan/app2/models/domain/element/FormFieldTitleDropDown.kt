/*
 * Describes a title drop-down form field whose data can change after it is built. Several of its
 * fields are var, and title sits in Compose state so composables that read it see its updates.
 */
package com.dalbevan.app2.models.domain.element

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.dalbevan.app2.models.domain.element.submodels.ButtonSubModel

class FormFieldTitleDropDown(
    override val type: String,
    val data: ThisElementData,
): Element {
    // plain class, as the title is held in mutable state
    class ThisElementData(
        val id: String = "",
        var style: String = "",
        title: String = "",
        val subtitle: String = "",
        var fieldCopy: String = "",
        val placeholder: String = "",
        val items: List<String> = listOf(),
        var formInlineCTA: ButtonSubModel = ButtonSubModel(),
        val conditionalDropDowns: List<ConditionalDropdown> = listOf(),
        val keys: List<String> = listOf(),
        val webToCaseAssociatedData: List<WebToCaseData> = listOf(),
    ) {
        /**
         * The constructor's title only seeds this state; writes through the delegate replace the
         * value and notify any Compose readers of title.
         */
        var title by mutableStateOf(title)

        /**
         * Each entry nests a full ThisElementData under a key, so drop-downs can nest inside one
         * another to any depth.
         */
        data class ConditionalDropdown(
            val key: String,
            val value: ThisElementData,
        )
        data class WebToCaseData(
            val flightId: String,
            val reservationId: String,
        )
    }
}
