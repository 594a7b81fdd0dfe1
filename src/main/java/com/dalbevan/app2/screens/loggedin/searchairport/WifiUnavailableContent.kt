/*
 * Shows the wifi-unavailable pop-up for the From sheet; its callback clears networkError so the
 * pop-up state resets.
 */
package com.dalbevan.app2.screens.loggedin.searchairport

import androidx.compose.runtime.Composable
import com.dalbevan.electra.composables.MoleculePopUpWifiUnavailable

internal class WifiUnavailableContent(private val viewModel: FromSearchAirportBottomSheetViewModel) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        MoleculePopUpWifiUnavailable(ClearNetworkErrorCallback(viewModel))
    }
}
