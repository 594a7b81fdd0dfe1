/*
 * When invoked, clears the arrival-side sheet's network error flag by setting networkError to
 * false.
 */
package com.dalbevan.app2.screens.loggedin.searchairport

class ToSearchAirportBottomSheetClearNetworkError(private val viewModel: ToSearchAirportBottomSheetViewModel) :
    () -> Unit {
    override fun invoke() {
        viewModel.bottomSheetState.networkError = false
    }
}
