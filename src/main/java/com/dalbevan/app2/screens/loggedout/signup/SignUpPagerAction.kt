package com.dalbevan.app2.screens.loggedout.signup

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Implements () -> Unit so an instance can be passed wherever a plain click lambda is expected.
 */
@ExperimentalPagerApi
class SignUpPagerAction(
    private val pagerState: PagerState,
    private val viewModel: SignUpViewModel,
    private val scope: CoroutineScope,
) : (() -> Unit) {
    override fun invoke() {
        // Runs advanceSignUpPage in a coroutine on scope, so a click handler calling this returns at
        // once.
        scope.launch {
            // The same scope goes to advanceSignUpPage, so any work it launches is cancelled along with
            // the screen's scope.
            advanceSignUpPage(
                pagerState = pagerState,
                scope = scope,
                viewModel = viewModel,
            )
        }
    }

}
