/*
 * Runs the dismiss callback before the button's action, which is skipped if absent.
 */
package com.dalbevan.electra.composables

class PopUp400500ErrorStateSixthOrLaterButtonAction(
    val onDismissAction: () -> Unit,
    val button: ButtonViewModel
) : () -> Unit {
override fun invoke() {
    onDismissAction()
    button.buttonAction?.invoke()
}
}
