/*
 * Wraps a text-change callback as a Function1 that passes each new string on unchanged.
 */
package com.dalbevan.electra.composables

internal class AtomBaseInputFieldTextChange(
    private val onTextChange: (String) -> Unit
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        onTextChange(it)
    }
}
