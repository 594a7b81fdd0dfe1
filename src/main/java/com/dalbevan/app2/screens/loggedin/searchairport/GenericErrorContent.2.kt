package com.dalbevan.app2.screens.loggedin.searchairport

import androidx.compose.runtime.Composable

import com.dalbevan.electra.composables.ButtonViewModel
import com.dalbevan.electra.composables.MoleculePopUp400500ErrorState

@Composable
fun GenericErrorContent(viewModel: ToSearchAirportBottomSheetViewModel) {
    // The copy is fixed and the dismiss callback is empty, so only the OK button clears
    // genericError.
    MoleculePopUp400500ErrorState(
        header = "Sorry something went wrong.",
        body = "Please try again later or contact Member Services",
        listOfButtons = listOf(
            ButtonViewModel(
                textNode = "OK",
                onClick = { viewModel.bottomSheetState.genericError = false }
            )
        ),
        dismiss = { }
    )
}
