/*
 * A second singleton no-argument callback, separate from PaymentEmptyAction, that also does
 * nothing.
 */
package com.dalbevan.electra.composables

internal object PaymentSecondEmptyAction : () -> Unit {
    override fun invoke() {}
}
