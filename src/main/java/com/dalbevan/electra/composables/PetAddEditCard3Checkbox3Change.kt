/*
 * Passes each Boolean checked value unchanged to the wrapped third checkbox event.
 */
package com.dalbevan.electra.composables

internal class PetAddEditCard3Checkbox3Change(
    private val card3Checkbox3Event: (Boolean) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        card3Checkbox3Event(p1)
    }
}
