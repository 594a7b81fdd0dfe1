/*
 * Callable that reads buttonViewModel.buttonAction on each call and runs it only if non-null.
 */
package com.dalbevan.electra.composables

class ButtonActionLambda(private val buttonViewModel: ButtonViewModel) : () -> Unit {
    override operator fun invoke() {
        buttonViewModel.buttonAction?.invoke()
    }
}
