/*
 * Wraps a callback as a function object that passes each call straight through to it.
 */
package com.dalbevan.electra.composables

internal class FocusLostAction constructor(val onFocusLost: () -> Unit) : () -> Unit {
    override fun invoke() {
        onFocusLost()
    }
}
