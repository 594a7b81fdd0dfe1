/*
 * Holds the content of a page for adding or editing a passenger as one typed element. The outer
 * class pairs a type string with a nested data holder, and the two implement Element and Data. The
 * holder bundles the passenger, titles, name and contact input fields, prefix and suffix
 * dropdowns, a switch with its text group, buttons, and lists of lead passengers and nearby
 * airports.
 */
package com.dalridex.model.response.element

import com.dalridex.model.response.element.submodels.AirportSubModel
import com.dalridex.model.response.element.submodels.ButtonSubModel
import com.dalridex.model.response.element.submodels.InputFieldSubModel
import com.dalridex.model.response.element.submodels.PassengerSubModel
import com.dalridex.model.response.element.submodels.SwitchSubModel
import com.dalridex.model.response.element.submodels.TextGroupSubModel

/**
 * The type defaults to an empty string, but data has no default, so every construction must pass a
 * ThisElementData.
 */
data class SubPagePassengerAddEditDTO(
    override val type: String = "",
    override val data: ThisElementData
): Element {

    /**
     * Every property has a default (empty string, empty list or a no-argument submodel), so
     * ThisElementData() can be built with no arguments. The two dropdowns reuse
     * FormFieldTitleDropDownDTO's nested data type.
     */
    data class ThisElementData(
        val id: String = "",
        val passenger: PassengerSubModel = PassengerSubModel(),
        val passengerInfoTitle: String = "",
        val passengerInfoSubtitle: String = "",
        val prefixDropdown: FormFieldTitleDropDownDTO.ThisElementData = FormFieldTitleDropDownDTO.ThisElementData(),
        val suffixDropdown: FormFieldTitleDropDownDTO.ThisElementData = FormFieldTitleDropDownDTO.ThisElementData(),
        val firstNameFormField: InputFieldSubModel = InputFieldSubModel(),
        val middleNameFormField: InputFieldSubModel = InputFieldSubModel(),
        val lastNameFormField: InputFieldSubModel = InputFieldSubModel(),
        val birthDateFormField: InputFieldSubModel = InputFieldSubModel(),
        val weightFormField: InputFieldSubModel = InputFieldSubModel(),
        val switchTextGroup: TextGroupSubModel = TextGroupSubModel(),
        val toggle: SwitchSubModel = SwitchSubModel(),
        val dayOfTravelTitle: String = "",
        val dayOfTravelSubtitle: String = "",
        val phoneFormField: InputFieldSubModel = InputFieldSubModel(),
        val emailFormField: InputFieldSubModel = InputFieldSubModel(),
        val leadPassengers: List<PassengerSubModel> = listOf(),
        val removeButton: ButtonSubModel = ButtonSubModel(),
        val alternateLeadButton: ButtonSubModel = ButtonSubModel(),
        val nearbyAirports: List<AirportSubModel> = listOf(),
        override val keys: List<String> = listOf()
    ): Data
}
