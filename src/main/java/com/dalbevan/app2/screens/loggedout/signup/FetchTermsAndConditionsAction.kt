/*
 * Callable that passes a user type string on to the view model's terms-and-conditions fetch.
 */
package com.dalbevan.app2.screens.loggedout.signup

class FetchTermsAndConditionsAction(private val viewModel: SignUpViewModel) :
    (String) -> Unit {
    override fun invoke(userType: String) {
        viewModel.fetchTermsAndConditions(userType)
    }
}
