/*
 * Passes each Boolean checked value unchanged to the wrapped second checkbox event.
 */
package com.dalbevan.electra.composables

internal class PetAddEditCard3Checkbox2Change(
    private val card3Checkbox2Event: (Boolean) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        card3Checkbox2Event(p1)
    }
}
