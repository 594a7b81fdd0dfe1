/*
 * Holds the content of a passenger add/edit subpage element: a type string, required by Element,
 * plus one payload of titles, name, birth date, weight and contact fields, title dropdowns, a
 * switch, lead passengers, buttons and keys.
 */
package com.dalbevan.app2.models.domain.element

import com.dalbevan.app2.models.domain.element.submodels.ButtonSubModel
import com.dalbevan.app2.models.domain.element.submodels.InputFieldSubModel
import com.dalbevan.app2.models.domain.element.submodels.PassengerSubModel
import com.dalbevan.app2.models.domain.element.submodels.SwitchSubModel
import com.dalbevan.app2.models.domain.element.submodels.TextGroupSubModel

/**
 * As a data class, equals, hashCode and copy cover both type and data.
 */
data class SubPagePassengerAddEdit(
    override val type: String,
    val data: ThisElementData
): Element {
    /**
     * Every property is non-null and has no default, so the caller building it must supply each
     * field and button; empty leadPassengers or keys lists are still accepted.
     */
    data class ThisElementData(
        val id: String,

        val passenger             : PassengerSubModel,
        val passengerInfoTitle    : String,
        val passengerInfoSubtitle : String,

        val prefixDropdown    : FormFieldTitleDropDown,
        val suffixDropdown    : FormFieldTitleDropDown,
        val firstNameFormField  : InputFieldSubModel,
        val middleNameFormField : InputFieldSubModel,
        val lastNameFormField   : InputFieldSubModel,

        val birthDateFormField : InputFieldSubModel,
        val weightFormField    : InputFieldSubModel,

        val switchTextGroup : TextGroupSubModel,
        val toggle          : SwitchSubModel,

        val dayOfTravelTitle    : String,
        val dayOfTravelSubtitle : String,

        val phoneFormField: InputFieldSubModel,
        val emailFormField: InputFieldSubModel,

        val leadPassengers: List<PassengerSubModel>,

        val removeButton: ButtonSubModel,
        val alternateLeadButton: ButtonSubModel,

        val keys: List<String>
    )
}
