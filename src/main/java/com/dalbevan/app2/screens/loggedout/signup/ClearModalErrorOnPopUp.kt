/*
 * Callable that dismisses the pop-up error by nulling modalError and setting showModalError to
 * false.
 */
package com.dalbevan.app2.screens.loggedout.signup

class ClearModalErrorOnPopUp(private val viewModel: SignUpViewModel) :
    () -> Unit {
    override fun invoke() {
        viewModel.state.modalError = null
        viewModel.state.showModalError = false
    }
}
