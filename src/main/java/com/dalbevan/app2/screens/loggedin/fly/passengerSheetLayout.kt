/*
 * Places the passenger bottom sheet over the calendar content, making it the middle layer between
 * the from-airport sheet and the calendar. The sheet takes its contents from passengerSheetContent
 * and gets no background or shadow of its own.
 */
package com.dalbevan.app2.screens.loggedin.fly

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun passengerSheetLayout(
    passengerBottomSheetState: ModalBottomSheetState,
    viewModel: FlyScreenViewModel,
    scope: CoroutineScope,
    calendarBottomSheetState: ModalBottomSheetState
) {

    ModalBottomSheetLayout(
        sheetContent = {
            passengerSheetContent(
                passengerBottomSheetState,
                viewModel,
                scope
            )
        },
        sheetState = passengerBottomSheetState,
        sheetElevation = 0.dp,
        sheetBackgroundColor = Color.Transparent
    ) {
        // The calendar content is the screen behind the passenger sheet, so it sits under that
        // sheet and its scrim while the sheet is open.
        calendarSheetContent(calendarBottomSheetState, viewModel, scope)
    }
}
