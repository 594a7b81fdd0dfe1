/*
 * Dismisses first, then runs the button's nullable action, skipping it when null.
 */
package com.dalbevan.electra.composables

class PopUp400500ErrorStateFourthButtonAction(
    val onDismissAction: () -> Unit,
    val button: ButtonViewModel
) : () -> Unit {
override fun invoke() {
    onDismissAction()
    button.buttonAction?.invoke()
}
}
