/*
 * Renders the pop-up from the sheet's current modalError; closing it clears that error and its
 * show flag.
 */
package com.dalbevan.app2.screens.loggedin.searchairport

import androidx.compose.runtime.Composable
import com.dalbevan.electra.composables.MoleculePopUp400500ErrorState

internal class ModalErrorContent(private val viewModel: FromSearchAirportBottomSheetViewModel) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // With no modalError, header and body fall back to empty strings and the button list is
        // empty.
        MoleculePopUp400500ErrorState(
            header = viewModel.bottomSheetState.modalError?.header ?: "",
            body = viewModel.bottomSheetState.modalError?.body ?: "",
            listOfButtons = viewModel.bottomSheetState.modalError?.listOfButtons ?: listOf(),
            closeClicked = ClearModalErrorCallback(viewModel)
        )
    }
}
