/*
 * Passes each Boolean check-mark value unchanged to the wrapped second check-mark event.
 */
package com.dalbevan.electra.composables

internal class PetAddEditCheckMark2Change(
    private val checkMark2Event: (Boolean) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        checkMark2Event(p1)
    }
}
