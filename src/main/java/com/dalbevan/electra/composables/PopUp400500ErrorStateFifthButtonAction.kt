/*
 * Runs the dismiss callback first, then the button's action only when that action is non-null.
 */
package com.dalbevan.electra.composables

class PopUp400500ErrorStateFifthButtonAction(
    val onDismissAction: () -> Unit,
    val button: ButtonViewModel
) : () -> Unit {
override fun invoke() {
    onDismissAction()
    button.buttonAction?.invoke()
}
}
