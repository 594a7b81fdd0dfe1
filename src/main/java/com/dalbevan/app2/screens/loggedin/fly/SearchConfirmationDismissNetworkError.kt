/*
 * Builds a callback that clears the view model's network error flag.
 */
package com.dalbevan.app2.screens.loggedin.fly

fun SearchConfirmationDismissNetworkError(
    pageViewModel: SearchConfirmationViewModel
): () -> Unit {
    return {
        pageViewModel.baseState.networkError = false
    }
}
