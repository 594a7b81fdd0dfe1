/*
 * Wraps a dismiss callback in a function object; each invocation simply calls that callback once.
 */
package com.dalbevan.electra.composables

internal class CardDismissedAction(
    private val cardDismissed: () -> Unit
) : () -> Unit {

    override fun invoke() = cardDismissed()
}
