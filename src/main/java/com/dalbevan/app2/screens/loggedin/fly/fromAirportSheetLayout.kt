/*
 * Nests the from-airport bottom sheet around the passenger sheet layout, which in turn wraps the
 * calendar content, so the from-airport sheet is the outermost of the three sheets. Opening and
 * closing each sheet happens elsewhere, through the states and scope passed in here.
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
fun fromAirportSheetLayout(
    fromAirportBottomSheetState: ModalBottomSheetState,
    snackBarEvent: (String) -> Unit,
    scope: CoroutineScope,
    viewModel: FlyScreenViewModel,
    passengerBottomSheetState: ModalBottomSheetState,
    calendarBottomSheetState: ModalBottomSheetState
) {

    ModalBottomSheetLayout(
        sheetContent = {
            FromAirportSheetContent(
                fromAirportBottomSheetState,
                snackBarEvent,
                scope,
                viewModel
            )(this)
        },
        sheetBackgroundColor = Color.Transparent,
        sheetElevation = 0.dp,
        sheetState = fromAirportBottomSheetState,
    ) {
        passengerSheetLayout(
            passengerBottomSheetState,
            viewModel,
            scope,
            calendarBottomSheetState
        )
    }
}
