/*
 * Wraps a stored click callback in a function object that forwards each call to it.
 */
package com.dalbevan.electra.composables

internal class AtomTextButtonIconLeadingClick(
    private val onClick: () -> Unit,
) : () -> Unit {

    override operator fun invoke() {
        onClick()
    }
}
