/*
 * Singleton no-argument callback whose invoke returns without doing anything.
 */
package com.dalbevan.electra.composables

internal object PaymentEmptyAction : () -> Unit {
    override fun invoke() {}
}
