/*
 * Calls the dismiss callback, then invokes the button's action if it is set.
 */
package com.dalbevan.electra.composables

class PopUp400500ErrorStateFirstButtonAction(
    val onDismissAction: () -> Unit,
    val button: ButtonViewModel
) : () -> Unit {
override fun invoke() {
    onDismissAction()
    button.buttonAction?.invoke()
}
}
