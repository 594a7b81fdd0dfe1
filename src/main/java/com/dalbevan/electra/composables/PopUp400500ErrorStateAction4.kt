package com.dalbevan.electra.composables

class PopUp400500ErrorStateAction4(
    val onDismissAction: () -> Unit,
    val button: ButtonViewModel
) : () -> Unit {
/**
 * The popup is dismissed even when the button has no action.
 */
override fun invoke() {
    onDismissAction()
    button.buttonAction?.invoke()
}
}
