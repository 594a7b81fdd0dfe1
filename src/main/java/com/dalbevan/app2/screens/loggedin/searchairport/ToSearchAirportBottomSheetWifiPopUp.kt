/*
 * Composable showing the wifi-unavailable pop-up, whose close button sets the view model's
 * networkError back to false.
 */
package com.dalbevan.app2.screens.loggedin.searchairport

import androidx.compose.runtime.Composable

import com.dalbevan.electra.composables.MoleculePopUpWifiUnavailable

class ToSearchAirportBottomSheetWifiPopUp(
    private val viewModel: ToSearchAirportBottomSheetViewModel,
) {

    @Composable
    operator fun invoke() {
        MoleculePopUpWifiUnavailable(closeClicked = ToSearchAirportBottomSheetClearNetworkErrorAction(viewModel))

    }
}
