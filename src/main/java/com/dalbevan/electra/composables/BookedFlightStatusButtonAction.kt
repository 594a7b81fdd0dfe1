/*
 * Adapts a button's optional action into a plain callback; a null action does nothing.
 */
package com.dalbevan.electra.composables

internal class BookedFlightStatusButtonAction(
    val button: ButtonViewModel
): () -> Unit {
    override fun invoke() = button.buttonAction?.let { buttonAction -> buttonAction() } ?: Unit
}
