package com.dalbevan.electra.composables

/**
 * Private action scope for the Numberpicker decrement button click
 */
internal class NumberPickerDecrementAction(
    val decrementButtonAction: () -> Unit
): () -> Unit {
    /**
     * Forwards the click unchanged; the wrapped lambda decides what decrementing does.
     */
    override fun invoke() { decrementButtonAction() }
}
