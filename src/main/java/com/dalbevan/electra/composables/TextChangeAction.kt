/*
 * Passes each new text value straight to the wrapped change callback.
 */
package com.dalbevan.electra.composables

internal class TextChangeAction constructor(
    private val onTextChange: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(text: String) {
        onTextChange(text)
    }
}
