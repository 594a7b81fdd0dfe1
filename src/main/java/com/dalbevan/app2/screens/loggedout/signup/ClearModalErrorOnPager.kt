/*
 * Callable that hides the modal error by clearing it and resetting its visibility flag.
 */
package com.dalbevan.app2.screens.loggedout.signup

class ClearModalErrorOnPager(private val viewModel: SignUpViewModel) :
    () -> Unit {
    override fun invoke() {
        viewModel.state.modalError = null
        viewModel.state.showModalError = false
    }
}
