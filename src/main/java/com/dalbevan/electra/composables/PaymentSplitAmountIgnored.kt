/*
 * Takes the split amount string and discards it with no side effect.
 */
package com.dalbevan.electra.composables

internal object PaymentSplitAmountIgnored : (String) -> Unit {
    override fun invoke(p1: String) {}
}
