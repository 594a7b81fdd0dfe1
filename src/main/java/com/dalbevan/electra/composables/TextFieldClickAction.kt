/*
 * Tap handler that calls the optional callback, and does nothing when it is null.
 */
package com.dalbevan.electra.composables

internal class TextFieldClickAction constructor(
    private val textFieldClickEvent: (() -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        textFieldClickEvent?.invoke()
    }
}
