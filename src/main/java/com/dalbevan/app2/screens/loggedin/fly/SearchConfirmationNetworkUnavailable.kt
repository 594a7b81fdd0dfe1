/*
 * Shows the Wi-Fi unavailable pop-up and passes it a callback that sets baseState.networkError
 * back to false.
 */
package com.dalbevan.app2.screens.loggedin.fly

import androidx.compose.runtime.Composable

import com.dalbevan.electra.composables.MoleculePopUpWifiUnavailable

@Composable
fun SearchConfirmationNetworkUnavailable(
    pageViewModel: SearchConfirmationViewModel
) {
    MoleculePopUpWifiUnavailable(
        { pageViewModel.baseState.networkError = false }
    )
}
