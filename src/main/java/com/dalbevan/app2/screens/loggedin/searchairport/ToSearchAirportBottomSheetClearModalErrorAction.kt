/*
 * Action form of the modal-error reset: it nulls modalError and hides the modal by setting
 * showModalError false.
 */
package com.dalbevan.app2.screens.loggedin.searchairport

class ToSearchAirportBottomSheetClearModalErrorAction(
    private val viewModel: ToSearchAirportBottomSheetViewModel,
) : () -> Unit {

    override fun invoke() {
        viewModel.bottomSheetState.modalError = null
        viewModel.bottomSheetState.showModalError = false
    }
}
