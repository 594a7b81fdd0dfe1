/*
 * Clears genericError when invoked; GenericErrorContent passes it as the pop-up's closeClicked
 * handler.
 */
package com.dalbevan.app2.screens.loggedin.searchairport

internal class ClearGenericErrorDismissAction(private val viewModel: FromSearchAirportBottomSheetViewModel) :
    () -> Unit {
    override fun invoke() {
        viewModel.bottomSheetState.genericError = false
    }
}
