/*
 * Callable wrapper that forwards each invocation to the supplied optionalCloseAction function.
 */
package com.dalbevan.electra.composables

class CloseActionLambda(private val optionalCloseAction: () -> Unit) : () -> Unit {
    override operator fun invoke() { optionalCloseAction() }
}
