/*
 * Steps the pager back one page by animating to currentPage minus one.
 */
package com.dalbevan.app2.screens.loggedout.signup

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

@ExperimentalPagerApi
private suspend fun animateToPreviousPage(pagerState: PagerState) {
    pagerState.animateScrollToPage(page = pagerState.currentPage - 1)
}
