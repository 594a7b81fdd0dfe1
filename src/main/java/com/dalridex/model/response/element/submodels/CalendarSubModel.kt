/*
 * Carries calendar picker state: range mode, date bounds, chosen departure and return dates, step
 * buttons and date decorations.
 */
package com.dalridex.model.response.element.submodels

/**
 * Dates are kept as plain strings, and every field has a default.
 */
data class CalendarSubModel(
    val isSelectingDateRange: Boolean = false,
    val startDate: String = "",
    val endDate: String = "",
    val selectedDepartureDate: String = "",
    val selectedReturnDate: String = "",
    val incrementButton: ButtonSubModel = ButtonSubModel(),
    val decrementButton: ButtonSubModel = ButtonSubModel(),
    val dateDecorations: List<DateDecorationSubModel> = listOf(),
)
