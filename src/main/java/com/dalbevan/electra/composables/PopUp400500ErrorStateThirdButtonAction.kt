/*
 * Invokes the dismiss callback, followed by the button's action when one is present.
 */
package com.dalbevan.electra.composables

class PopUp400500ErrorStateThirdButtonAction(
    val onDismissAction: () -> Unit,
    val button: ButtonViewModel
) : () -> Unit {
override fun invoke() {
    onDismissAction()
    button.buttonAction?.invoke()
}
}
