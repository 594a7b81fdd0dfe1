/*
 * Resets networkError to false; the wifi-unavailable pop-up's close button uses this as its
 * handler.
 */
package com.dalbevan.app2.screens.loggedin.searchairport

class ToSearchAirportBottomSheetClearNetworkErrorAction(private val viewModel: ToSearchAirportBottomSheetViewModel) :
    () -> Unit {
    override fun invoke() {
        viewModel.bottomSheetState.networkError = false
    }
}
