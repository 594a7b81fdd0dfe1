/*
 * A single shared Function1 that accepts any string and ignores it.
 */
package com.dalbevan.electra.composables

internal object AtomFakeInputFieldButtonNoOp : Function1<String, Unit> {
    override fun invoke(it: String) {
        // No-op
    }

}
