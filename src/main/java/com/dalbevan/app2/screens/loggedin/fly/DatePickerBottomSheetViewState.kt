/*
 * Holds the sheet's selection mode, fixed at single-select.
 */
package com.dalbevan.app2.screens.loggedin.fly

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf

class DatePickerBottomSheetViewState {
    val singleSelect by mutableStateOf(true)
}
