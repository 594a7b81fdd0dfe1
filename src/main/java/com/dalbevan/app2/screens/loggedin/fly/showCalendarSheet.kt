/*
 * Suspends until the calendar bottom sheet finishes animating open, so it must run inside a
 * coroutine.
 */
package com.dalbevan.app2.screens.loggedin.fly

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
suspend fun showCalendarSheet(calendarBottomSheetState: ModalBottomSheetState) {
    calendarBottomSheetState.show()
}
