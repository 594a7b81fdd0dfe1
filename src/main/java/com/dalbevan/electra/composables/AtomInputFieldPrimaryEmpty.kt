/*
 * Serves as a callback that does nothing when called, where a primary input action is expected.
 */
package com.dalbevan.electra.composables

internal object AtomInputFieldPrimaryEmpty : () -> Unit {

    override operator fun invoke() {
        //no op
    }
}
