/*
 * A shared zero-argument callback that does nothing when invoked.
 */
package com.dalbevan.electra.composables.bottomsheets

object AirportSearchNoOpAction : () -> Unit {
    override fun invoke() {
        ;
    }
}
