/*
 * Adapts a DropdownFormField into a Function1 that sends each new string to the field's
 * onTextValueChange.
 */
package com.dalbevan.electra.composables

internal class AtomFormFieldTitleDropDownTextChange(
    private val dropdownFormField: DropdownFormField
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        dropdownFormField.onTextValueChange(it)
    }

}
