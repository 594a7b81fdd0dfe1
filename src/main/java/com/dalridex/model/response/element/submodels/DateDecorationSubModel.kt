/*
 * Pairs a date string with the text shown for that date.
 */
package com.dalridex.model.response.element.submodels

data class DateDecorationSubModel(
    val date: String = "",
    val dateCopy: String = "",
)
