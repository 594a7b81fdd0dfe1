/*
 * Callable that resets the view model's bottom-sheet genericError flag to false.
 */
package com.dalbevan.app2.screens.loggedin.searchairport

class GenericErrorDismiss(private val viewModel: ToSearchAirportBottomSheetViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.bottomSheetState.genericError = false
    }
}
