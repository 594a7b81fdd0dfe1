/*
 * Callable that triggers the dispatcher's back press, so it fits where a no-argument lambda is
 * expected.
 */
package com.dalbevan.app2.screens.loggedout.signup

import androidx.activity.OnBackPressedDispatcher

class OnBackPressedAction(private val dispatcher: OnBackPressedDispatcher) :
    () -> Unit {
    override fun invoke() {
        dispatcher.onBackPressed()
    }
}
