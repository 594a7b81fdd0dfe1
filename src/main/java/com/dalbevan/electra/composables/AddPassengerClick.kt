/*
 * Wraps the no-argument add-passenger callback as a reusable click handler object.
 */
package com.dalbevan.electra.composables

internal class AddPassengerClick(
    private val addPassengerOnClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        addPassengerOnClick()
    }
}
