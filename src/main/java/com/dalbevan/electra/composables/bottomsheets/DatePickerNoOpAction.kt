/*
 * A shared zero-argument callback that does nothing when invoked.
 */
package com.dalbevan.electra.composables.bottomsheets

object DatePickerNoOpAction : () -> Unit {
    override fun invoke() {
        ;
    }
}
