/*
 * Ignores the new checked value and just calls the no-argument click callback.
 */
package com.dalbevan.electra.composables

internal class SamePassengersCheckboxChange(
    private val samePassengersCheckboxOnClick: () -> Unit
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        samePassengersCheckboxOnClick()
    }
}
