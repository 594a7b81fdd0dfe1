/*
 * Stores the selected dropdown text as the first text value of the matching dropdown entry, then
 * asks the web-to-case view model to check whether all required form fields are entered.
 */
package com.dalbevan.app2.misc

import com.dalbevan.app2.models.domain.element.Element
import com.dalbevan.app2.models.domain.element.FormFieldTitleDropDown
import com.dalbevan.app2.screens.loggedin.webToCase.WebToCaseViewModel

import kotlin.jvm.internal.Ref

class WebToCaseDropDownChange(
    val webToCaseVM: Ref.ObjectRef<WebToCaseViewModel?>,
    val pageStructure: Element?
) : (String) -> Unit {
    override fun invoke(selectedText: String) {
        webToCaseVM.element?.state?.listOfTextValuesForDropdowns?.run {
            this.find { it.id == (pageStructure as FormFieldTitleDropDown).data.id }?.let {
                it.firstTextValue.value = selectedText
            }
            // This runs after the write so the check sees the new selection. It runs even when no
            // entry matched, but not when the list is null.
            webToCaseVM.element?.checkIfAllRequiredFormFieldsAreEntered()
        }
    }
}
