/*
 * Runs the optional second CTA callback if present; a null callback turns clicks into no-ops.
 */
package com.dalbevan.electra.composables

internal class PopUpCta2Click(
    private val cta2Click: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        cta2Click?.invoke()
    }
}
