/*
 * A single shared function object whose invoke does nothing.
 */
package com.dalbevan.electra.composables

internal object MoleculeCardFlightDealNoOp : () -> Unit {
    override fun invoke() {}
}
