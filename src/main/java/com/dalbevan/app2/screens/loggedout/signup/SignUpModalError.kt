/*
 * Shows the view model's current modal error as a pop-up, and its close action clears that error
 * from state.
 */
package com.dalbevan.app2.screens.loggedout.signup

import androidx.compose.runtime.Composable

import com.dalbevan.electra.composables.MoleculePopUp400500ErrorState

@Composable
internal fun SignUpModalError(
    viewModel: SignUpViewModel
) {
    // With no modal error set, the header and body fall back to empty strings and the buttons to
    // an empty list.
    val header = viewModel.state.modalError?.header ?: ""
    val body = viewModel.state.modalError?.body ?: ""
    val buttons = viewModel.state.modalError?.listOfButtons ?: listOf()

    MoleculePopUp400500ErrorState(
        header = header,
        body = body,
        listOfButtons = buttons,
        closeClicked = ClearModalErrorOnPopUp(viewModel = viewModel)
    )
}
