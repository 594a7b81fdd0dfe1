/*
 * Callable that runs the given nullable cta when it is present and otherwise does nothing.
 */
package com.dalbevan.electra.composables

class OptionalCtaLambda(private val cta: (() -> Unit)?) : () -> Unit {
    override operator fun invoke() { cta?.invoke() }
}
