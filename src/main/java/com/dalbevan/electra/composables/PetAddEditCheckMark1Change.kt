/*
 * Passes each Boolean check-mark value unchanged to the wrapped first check-mark event.
 */
package com.dalbevan.electra.composables

internal class PetAddEditCheckMark1Change(
    private val checkMark1Event: (Boolean) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        checkMark1Event(p1)
    }
}
