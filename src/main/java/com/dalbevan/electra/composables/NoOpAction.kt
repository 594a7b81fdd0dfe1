/*
 * A single shared callback that does nothing, for slots that require an action.
 */
package com.dalbevan.electra.composables

private object NoOpAction : () -> Unit {

    override fun invoke() {
        // no-op
    }
}
