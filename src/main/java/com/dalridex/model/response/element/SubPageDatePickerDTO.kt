/*
 * Carries a date-picker response element as a type string plus nested data holding a title,
 * calendar data, instruction copy, selected-date strings, a button and keys.
 */
package com.dalridex.model.response.element

import com.dalridex.model.response.element.submodels.ButtonSubModel
import com.dalridex.model.response.element.submodels.CalendarSubModel

data class SubPageDatePickerDTO(
    override val type: String = "",
    override val data: ThisElementData = ThisElementData()
) : Element {
    data class ThisElementData(
        val id: String = "",
        val title: String = "",
        val calendarData: CalendarSubModel = CalendarSubModel(),
        val dateDecorationCopy: String = "",
        val departureDateInstructions: String = "",
        val destinationDateInstructions: String = "",
        val departureDateSelected: String = "",
        val destinationDateSelected: String = "",
        val button: ButtonSubModel = ButtonSubModel(),
        override val keys: List<String> = listOf()
    ) : Data
}
