/*
 * On invoke, runs the dismiss callback and then any action the button carries.
 */
package com.dalbevan.electra.composables

class PopUp400500ErrorStateSecondButtonAction(
    val onDismissAction: () -> Unit,
    val button: ButtonViewModel
) : () -> Unit {
override fun invoke() {
    onDismissAction()
    button.buttonAction?.invoke()
}
}
