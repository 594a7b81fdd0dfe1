/*
 * Sets the sheet's genericError flag to false; calling it again leaves it false.
 */
package com.dalbevan.app2.screens.loggedin.searchairport

internal class ClearGenericErrorAction(private val viewModel: FromSearchAirportBottomSheetViewModel) :
    () -> Unit {
    override fun invoke() {
        viewModel.bottomSheetState.genericError = false
    }
}
