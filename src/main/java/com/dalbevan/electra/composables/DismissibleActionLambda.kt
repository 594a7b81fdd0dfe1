/*
 * Callable wrapper that forwards each invocation to the supplied dismissibleAction function.
 */
package com.dalbevan.electra.composables

class DismissibleActionLambda(private val dismissibleAction: () -> Unit) : () -> Unit {
    override operator fun invoke() { dismissibleAction() }
}
