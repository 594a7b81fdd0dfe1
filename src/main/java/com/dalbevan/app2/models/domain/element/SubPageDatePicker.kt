/*
 * Immutable element model: the Element type string plus one payload of calendar data, instruction
 * and selection text, and a button.
 */
package com.dalbevan.app2.models.domain.element

import com.dalbevan.app2.models.domain.element.submodels.ButtonSubModel
import com.dalbevan.app2.models.domain.element.submodels.CalendarSubModel

data class SubPageDatePicker(
    override val type: String,
    val data: ThisElementData
) : Element {
    data class ThisElementData(
        val id: String,
        val title: String,
        val calendarData: CalendarSubModel,
        val dateDecorationCopy: String,
        val departureDateInstructions: String,
        val destinationDateInstructions: String,
        val departureDateSelected: String,
        val destinationDateSelected: String,
        val button: ButtonSubModel,
        val keys:  List<String>
    )
}
