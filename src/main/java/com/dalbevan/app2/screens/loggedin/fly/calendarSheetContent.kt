package com.dalbevan.app2.screens.loggedin.fly

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.dalbevan.app2.misc.TypicalScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Innermost layer: the date picker sheet over the fly page itself. The date picker page is
 * composed only while its sheet is visible, and confirmed dates go to the fly view model.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun calendarSheetContent(
    calendarBottomSheetState: ModalBottomSheetState,
    viewModel: FlyScreenViewModel,
    scope: CoroutineScope
) {
    ModalBottomSheetLayout(
        sheetContent = {
            if (calendarBottomSheetState.isVisible) {
                val datePickerModel = hiltViewModel<DatePickerBottomSheetViewModel>()
                datePickerModel.confirmClickEvent = DatesPicked(viewModel)
                TypicalScreen(
                    viewModel = datePickerModel,
                    isBottomSheet = true,
                    bottomSheetCloseEvent = { scope.launch { viewModel.flyScreenState.datePickerVisible = false } }
                )
            } else {
                Text("")
            }
        },
        sheetState = calendarBottomSheetState,
        sheetElevation = 0.dp,
        sheetBackgroundColor = Color.Transparent
    ) {
        TypicalScreen(viewModel = viewModel)
    }
}
