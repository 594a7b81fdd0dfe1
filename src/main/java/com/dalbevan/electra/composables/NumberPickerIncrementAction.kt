package com.dalbevan.electra.composables

/**
 * Private action scope for the Numberpicker increment button click
 */
internal class NumberPickerIncrementAction(
    val incrementButtonAction: () -> Unit
): () -> Unit {
    /**
     * Forwards the click unchanged; the wrapped lambda decides what incrementing does.
     */
    override fun invoke() { incrementButtonAction() }
}
