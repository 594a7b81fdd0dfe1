/*
 * Invoked as a callback, clears the view model's shared HTTP error flag.
 */
package com.dalbevan.app2.screens.loggedin.fly

class SearchConfirmationHttpErrorDismiss(
    private val pageViewModel: SearchConfirmationViewModel
) : () -> Unit {

    override fun invoke() {
        pageViewModel.baseState.httpError = false
    }
}
