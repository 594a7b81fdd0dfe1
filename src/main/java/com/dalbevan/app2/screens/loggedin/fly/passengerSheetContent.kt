package com.dalbevan.app2.screens.loggedin.fly

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import com.dalbevan.app2.misc.TypicalScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The passenger picker page, composed only while its sheet is visible; otherwise an empty Text
 * keeps the sheet with one child. A confirmed "N-M" count goes to the fly view model.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun passengerSheetContent(
    passengerBottomSheetState: ModalBottomSheetState,
    viewModel: FlyScreenViewModel,
    scope: CoroutineScope
) {
    if (passengerBottomSheetState.isVisible) {
        val passengerPickerModel = hiltViewModel<PassengerPickerBottomSheetViewModel>()
        passengerPickerModel.confirmClickEvent = PassengerCountPicked(viewModel)
        TypicalScreen(
            viewModel = passengerPickerModel,
            isBottomSheet = true,
            bottomSheetCloseEvent = { scope.launch { viewModel.flyScreenState.passengerPickerVisible = false } }
        )
    } else {
        Text("")
    }
}
