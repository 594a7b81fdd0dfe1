/*
 * Passes each typed string unchanged to the wrapped other-input field event callback.
 */
package com.dalbevan.electra.composables

internal class PetAddEditOtherInputChange(
    private val otherInputFieldEvent: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(p1: String) {
        otherInputFieldEvent(p1)
    }
}
