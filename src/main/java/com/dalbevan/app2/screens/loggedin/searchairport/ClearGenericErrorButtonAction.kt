/*
 * Clears genericError when invoked; GenericErrorContent passes it as the OK button's action.
 */
package com.dalbevan.app2.screens.loggedin.searchairport

internal class ClearGenericErrorButtonAction(private val viewModel: FromSearchAirportBottomSheetViewModel) :
    () -> Unit {
    override fun invoke() {
        viewModel.bottomSheetState.genericError = false
    }
}
