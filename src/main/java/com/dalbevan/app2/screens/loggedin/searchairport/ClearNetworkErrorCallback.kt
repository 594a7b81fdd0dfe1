/*
 * Clears networkError; WifiUnavailableContent hands it to the wifi-unavailable pop-up as its
 * callback.
 */
package com.dalbevan.app2.screens.loggedin.searchairport

internal class ClearNetworkErrorCallback(private val viewModel: FromSearchAirportBottomSheetViewModel) :
    () -> Unit {
    override fun invoke() {
        viewModel.bottomSheetState.networkError = false
    }
}
