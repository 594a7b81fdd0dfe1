/*
 * Calendar state with dates held as strings; its ButtonSubModel fields keep Compose state and are
 * compared by reference in equality.
 */
package com.dalbevan.app2.models.domain.element.submodels

data class CalendarSubModel(
    val isSelectingDateRange: Boolean,
    val startDate: String,
    val endDate: String,
    val selectedDepartureDate: String,
    val selectedReturnDate: String,
    val incrementButton: ButtonSubModel,
    val decrementButton: ButtonSubModel,
    val dateDecorations: List<DateDecorationSubModel>
)
