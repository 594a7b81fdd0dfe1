/*
 * Wraps a click callback as a Function0 that runs it on every invoke.
 */
package com.dalbevan.electra.composables

internal class AtomButtonPillOnClick(
    private val onClick: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        onClick()
    }
}
