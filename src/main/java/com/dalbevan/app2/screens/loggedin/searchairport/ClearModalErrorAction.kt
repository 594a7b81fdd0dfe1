/*
 * Drops the stored modal error and sets showModalError to false, so both fields reset together.
 */
package com.dalbevan.app2.screens.loggedin.searchairport

internal class ClearModalErrorAction(private val viewModel: FromSearchAirportBottomSheetViewModel) :
    () -> Unit {
    override fun invoke() {
        viewModel.bottomSheetState.modalError = null
        viewModel.bottomSheetState.showModalError = false
    }
}
