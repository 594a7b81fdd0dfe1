/*
 * A Boolean callback that ignores its value, for toggles that need no handler.
 */
package com.dalbevan.electra.composables

object PaymentToggleNoOp : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        // Intentionally does nothing
    }


}
