/*
 * Callable that clears the sign-up modal error and its show flag on the view model state.
 */
package com.dalbevan.app2.screens.loggedout.signup

class ClearModalErrorOnSignUp(private val viewModel: SignUpViewModel) :
    () -> Unit {
    override fun invoke() {
        viewModel.state.modalError = null
        viewModel.state.showModalError = false
    }
}
