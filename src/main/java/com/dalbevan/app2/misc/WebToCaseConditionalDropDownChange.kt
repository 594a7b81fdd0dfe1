/*
 * Stores the selected dropdown text as the second text value of the matching dropdown entry in the
 * web-to-case view model's state.
 */
package com.dalbevan.app2.misc

import com.dalbevan.app2.models.domain.element.Element
import com.dalbevan.app2.models.domain.element.FormFieldTitleDropDown
import com.dalbevan.app2.screens.loggedin.webToCase.WebToCaseViewModel

import kotlin.jvm.internal.Ref

class WebToCaseConditionalDropDownChange(
    val webToCaseVM: Ref.ObjectRef<WebToCaseViewModel?>,
    val pageStructure: Element?
) : (String) -> Unit {
    override fun invoke(selectedText: String) {
        webToCaseVM.element?.state?.listOfTextValuesForDropdowns?.run {
            // Entries are matched by the FormFieldTitleDropDown id. No match, or a null view
            // model, state or list, leaves everything unchanged.
            this.find { it.id == (pageStructure as FormFieldTitleDropDown).data.id }?.let {
                it.secondTextValue.value = selectedText
            }
        }
    }
}
