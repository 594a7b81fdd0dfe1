/*
 * Renders the error popup from bottomSheetState.modalError, using empty text and no buttons when
 * it is null; the close callback sets modalError back to null.
 */
package com.dalbevan.app2.screens.loggedin.searchairport

import androidx.compose.runtime.Composable

import com.dalbevan.electra.composables.MoleculePopUp400500ErrorState

@Composable
fun ErrorStateContent(viewModel: ToSearchAirportBottomSheetViewModel) {
    MoleculePopUp400500ErrorState(
        header = viewModel.bottomSheetState.modalError?.header ?: "",
        body = viewModel.bottomSheetState.modalError?.body ?: "",
        listOfButtons = viewModel.bottomSheetState.modalError?.listOfButtons ?: emptyList(),
        closeClicked = { viewModel.bottomSheetState.modalError = null }
    )
}
