/*
 * Suspends until the calendar bottom sheet finishes animating to hidden, so it must run inside a
 * coroutine.
 */
package com.dalbevan.app2.screens.loggedin.fly

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
suspend fun hideCalendarSheet(calendarBottomSheetState: ModalBottomSheetState) {
    calendarBottomSheetState.hide()
}
