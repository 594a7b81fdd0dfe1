/*
 * Pairs a date string with its copy text; both are required.
 */
package com.dalbevan.app2.models.domain.element.submodels

data class DateDecorationSubModel(
    val date: String,
    val dateCopy: String
)
