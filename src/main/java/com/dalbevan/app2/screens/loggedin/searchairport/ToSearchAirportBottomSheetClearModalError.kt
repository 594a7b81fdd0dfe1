/*
 * When invoked, clears the arrival-side sheet's modal error by nulling modalError and setting
 * showModalError to false.
 */
package com.dalbevan.app2.screens.loggedin.searchairport

class ToSearchAirportBottomSheetClearModalError(
    private val viewModel: ToSearchAirportBottomSheetViewModel,
) : () -> Unit {

    override fun invoke() {
        viewModel.bottomSheetState.modalError = null
        viewModel.bottomSheetState.showModalError = false
    }
}
