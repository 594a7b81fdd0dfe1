/*
 * Models a day-of-flight contact card element: a type string plus a payload with id, title,
 * subtitle, style type, phone and email input fields and a key list, all defaulted to empty
 * values.
 */
package com.dalridex.model.response.element

import com.dalridex.model.response.element.submodels.InputFieldSubModel

data class CardDayOfFlightContactDTO(
    override val type: String = "",
    override val data: ThisElementData = ThisElementData(),
) : Element {

    data class ThisElementData(
        val id: String = "",
        val title: String = "",
        val styleType: String = "",
        val subtitle: String = "",
        val phoneFormField: InputFieldSubModel = InputFieldSubModel(),
        val emailFormField: InputFieldSubModel = InputFieldSubModel(),
        override val keys: List<String> = emptyList(),
    ) : Data
}
