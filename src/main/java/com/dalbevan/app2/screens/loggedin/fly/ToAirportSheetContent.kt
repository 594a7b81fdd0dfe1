/*
 * Supplies the body of the arrival airport bottom sheet as a composable lambda that takes a column
 * scope. While the sheet state reports visible, it shows the arrival search sheet. Closing clears
 * the view model's to-picker flag, a selection goes to airportSelected with true, and messages go
 * to the snackbar callback. While hidden, it emits an empty text instead.
 */
package com.dalbevan.app2.screens.loggedin.fly

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.dalbevan.app2.screens.loggedin.searchairport.SearchAirportBottomSheetType
import com.dalbevan.app2.screens.loggedin.searchairport.ToSearchAirportBottomSheet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ToAirportSheetContent(
    private val toAirportBottomSheetState: ModalBottomSheetState,
    private val snackBarEvent: (String) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val viewModel: FlyScreenViewModel,
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(columnScope: ColumnScope) {
        if (toAirportBottomSheetState.isVisible) ToSearchAirportBottomSheet(
            closeEvent = {
                coroutineScope.launch {
                    // The flag is cleared in a coroutine launched on the supplied scope, not
                    // directly inside the close callback.
                    viewModel.flyScreenState.toAirportPickerVisible = false
                }
            },
            airportSelected = { airportDataClass ->
                viewModel.airportSelected(airportDataClass, true)
            },
            type = SearchAirportBottomSheetType.ARRIVAL
        ) { snackBarEvent(it) } else Text("")
    }
}
