/*
 * Shows a fixed generic error pop-up for the airport search sheets, in one form per view model.
 * The From sheet gets a composable class whose OK button and close use separate clear actions. The
 * To sheet gets a plain composable function that clears genericError inline. Either way,
 * dismissing the pop-up sets genericError back to false.
 */
package com.dalbevan.app2.screens.loggedin.searchairport

import androidx.compose.runtime.Composable
import com.dalbevan.electra.composables.ButtonViewModel
import com.dalbevan.electra.composables.MoleculePopUp400500ErrorState

internal class GenericErrorContent(private val viewModel: FromSearchAirportBottomSheetViewModel) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Nothing here checks genericError, so when this pop-up appears is decided by whoever
        // composes it.
        MoleculePopUp400500ErrorState(
            header = "Sorry something went wrong.",
            body = "Please try again later or contact Member Services",
            listOfButtons = listOf(
                ButtonViewModel(
                    buttonCTA = "OK",
                    buttonAction = ClearGenericErrorButtonAction(viewModel)
                )
            ),
            closeClicked = ClearGenericErrorDismissAction(viewModel),
        )
    }
}

@Composable
fun GenericErrorContent(viewModel: ToSearchAirportBottomSheetViewModel) {
    // The copy is fixed. Both OK and close clear genericError, so either path dismisses it.
    MoleculePopUp400500ErrorState(
        header = "Sorry something went wrong.",
        body = "Please try again later or contact Member Services",
        listOfButtons = listOf(
            ButtonViewModel(
                buttonCTA = "OK",
                buttonAction = { viewModel.bottomSheetState.genericError = false }
            )
        ),
        closeClicked = { viewModel.bottomSheetState.genericError = false }
    )
}
