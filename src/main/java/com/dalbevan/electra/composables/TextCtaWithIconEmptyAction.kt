/*
 * Shared no-argument handler for text CTAs whose invoke does nothing.
 */
package com.dalbevan.electra.composables

internal object TextCtaWithIconEmptyAction : () -> Unit {
    override fun invoke() {}
}
