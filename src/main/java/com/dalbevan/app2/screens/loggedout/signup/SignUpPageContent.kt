/*
 * Maps a pager page index to its sign-up step composable: name, email, password, phone, then SMS
 * code for indices 0 through 4.
 */
package com.dalbevan.app2.screens.loggedout.signup

import androidx.compose.runtime.Composable

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerScope

@ExperimentalPagerApi
@Composable
internal fun PagerScope.SignUpPageContent(
    index: Int,
    viewModel: SignUpViewModel
) {
    // An index outside 0..4 matches no branch, so that page renders nothing.
    when (index) {
        0 -> {
            NameContent(
                viewModel = viewModel
            )
        }
        1 -> {
            EmailContent(
                viewModel = viewModel
            )
        }
        2 -> {
            PasswordContent(
                viewModel = viewModel
            )
        }
        3 -> {
            PhoneContent(
                viewModel = viewModel
            )
        }
        4 -> {
            SmsCodeContent(
                viewModel = viewModel
            )
        }
    }
}
