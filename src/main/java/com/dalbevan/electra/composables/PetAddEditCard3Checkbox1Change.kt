/*
 * Passes each Boolean checked value unchanged to the wrapped first checkbox event.
 */
package com.dalbevan.electra.composables

internal class PetAddEditCard3Checkbox1Change(
    private val card3Checkbox1Event: (Boolean) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        card3Checkbox1Event(p1)
    }
}
