/*
 * Requests an SMS code through the view model, then records the next page index and animates the
 * pager to it.
 */
package com.dalbevan.app2.screens.loggedout.signup

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

@ExperimentalPagerApi
internal suspend fun requestSmsCodeAndAdvance(
    pagerState: PagerState,
    viewModel: SignUpViewModel
) {
    // No result is read from this call, so the page turn follows once it returns.
    viewModel.requestSmsCode()
    viewModel.updateCurrentPage(page = pagerState.currentPage + 1)
    pagerState.animateScrollToPage(page = pagerState.currentPage + 1)
}
