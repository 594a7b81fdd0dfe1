/*
 * Pairs a string key with the dropdown form field it applies to.
 */
package com.dalbevan.electra.composables

data class ConditionalDropdownFormField(
    val key: String,
    val dropDownFormField: DropdownFormField
)
