/*
 * Runs the optional first CTA callback if present; a null callback turns clicks into no-ops.
 */
package com.dalbevan.electra.composables

internal class PopUpCta1Click(
    private val cta1Click: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        cta1Click?.invoke()
    }
}
