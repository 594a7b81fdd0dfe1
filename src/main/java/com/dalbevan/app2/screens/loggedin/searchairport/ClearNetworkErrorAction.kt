/*
 * Sets the sheet's networkError flag to false; repeated calls leave it false.
 */
package com.dalbevan.app2.screens.loggedin.searchairport

internal class ClearNetworkErrorAction(private val viewModel: FromSearchAirportBottomSheetViewModel) :
    () -> Unit {
    override fun invoke() {
        viewModel.bottomSheetState.networkError = false
    }
}
