/*
 * Delivers a pending snack bar message once: a non-empty message is passed to snackBarEvent.
 */
package com.dalbevan.app2.screens.loggedin.searchairport

import kotlinx.coroutines.CoroutineScope

internal class SnackBarMessageEffect(
    private val viewModel: FromSearchAirportBottomSheetViewModel,
    private val snackBarEvent: (String) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (viewModel.bottomSheetState.snackBarMessage.isNotEmpty()) {
            snackBarEvent(viewModel.bottomSheetState.snackBarMessage)
            // Resetting to empty after sending keeps a rerun of this effect from showing the same
            // message again.
            viewModel.bottomSheetState.snackBarMessage = ""
        }
    }
}
