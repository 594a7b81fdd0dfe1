/*
 * Moves the sign-up pager forward one page, or finishes sign-up when already on the last page.
 * Index 3 launches the SMS request helper and index 4 launches the SMS validation helper, each in
 * a new coroutine on the given scope. Every other page records the next index in the view model,
 * then animates the pager to it.
 */
package com.dalbevan.app2.screens.loggedout.signup

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@ExperimentalPagerApi
internal suspend fun advanceSignUpPage(
    pagerState: PagerState,
    scope: CoroutineScope,
    viewModel: SignUpViewModel
) {
    // For a pageCount of 6, only index 5 takes the finish branch.
    if (pagerState.currentPage + 1 != pagerState.pageCount) {
        when (pagerState.currentPage) {
            3 -> {
                scope.launch {
                    requestSmsCodeAndAdvance(
                        pagerState = pagerState,
                        viewModel = viewModel
                    )
                }
            }
            4 -> {
                scope.launch {
                    validateSmsCodeAndAdvance(
                        pagerState = pagerState,
                        viewModel = viewModel
                    )
                }
            }
            else -> {
                // Both lines read currentPage before the scroll starts, so both target the same
                // next index.
                viewModel.updateCurrentPage(page = pagerState.currentPage + 1)
                pagerState.animateScrollToPage(page = pagerState.currentPage + 1)
            }
        }
    } else {
        viewModel.logMixpanelEvent("Select_Account creation_Finish Creating an Account", emptyList())
        viewModel.signUp()
    }
}
