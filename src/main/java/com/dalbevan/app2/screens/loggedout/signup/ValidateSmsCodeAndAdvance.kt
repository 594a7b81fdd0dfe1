/*
 * Asks the server to validate the entered SMS code. Only when it reports success does it record
 * the next page index and animate the pager there; otherwise the pager stays put.
 */
package com.dalbevan.app2.screens.loggedout.signup

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

@ExperimentalPagerApi
internal suspend fun validateSmsCodeAndAdvance(
    pagerState: PagerState,
    viewModel: SignUpViewModel
) {
    val allowedPageTurn = viewModel.serverSideSmsCodeValidation()

    if (allowedPageTurn) {
        viewModel.updateCurrentPage(page = pagerState.currentPage + 1)
        pagerState.animateScrollToPage(page = pagerState.currentPage + 1)
    }
}
