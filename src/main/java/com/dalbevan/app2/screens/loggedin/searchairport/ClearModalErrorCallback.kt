/*
 * Clears modalError and showModalError together; ModalErrorContent passes it as the pop-up's close
 * handler.
 */
package com.dalbevan.app2.screens.loggedin.searchairport

internal class ClearModalErrorCallback(private val viewModel: FromSearchAirportBottomSheetViewModel) :
    () -> Unit {
    override fun invoke() {
        viewModel.bottomSheetState.modalError = null
        viewModel.bottomSheetState.showModalError = false
    }
}
