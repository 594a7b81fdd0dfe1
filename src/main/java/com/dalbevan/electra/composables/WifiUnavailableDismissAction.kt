/*
 * A function object whose invocation just calls the wrapped dismissal callback.
 */
package com.dalbevan.electra.composables

class WifiUnavailableDismissAction(
    val cardDismissedAction: () -> Unit
) : () -> Unit {
override fun invoke() {
    cardDismissedAction()
}
}
