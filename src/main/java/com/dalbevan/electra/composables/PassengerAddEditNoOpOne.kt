package com.dalbevan.electra.composables

/**
 * Empty handler for where a click callback is required but no action is wanted.
 */
object PassengerAddEditNoOpOne : () -> Unit {

    override fun invoke() {
        // Intentionally does nothing
    }

}
