package com.dalbevan.app2.screens.loggedin.passengers

import com.dalbevan.electra.composables.PassengerPickerPassengerItem

/**
 * The passenger's name as the passenger lists show it: first and last name, with the middle name
 * between them when includeMiddleName is set and it is not blank.
 */
fun PassengerPickerPassengerItem.displayName(includeMiddleName: Boolean): String {
    val middle = if (includeMiddleName && middleName.value.isNotBlank()) "${middleName.value} " else ""
    return "${firstName.value} $middle${lastName.value}"
}
