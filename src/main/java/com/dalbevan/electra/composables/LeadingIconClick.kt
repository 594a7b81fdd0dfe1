/*
 * Runs the button's action when tapped, and does nothing if that action is null.
 */
package com.dalbevan.electra.composables

internal class LeadingIconClick constructor(
    private val optionalLeadingIconButton: LeadingIconButton
) : () -> Unit {
    override fun invoke() {
        optionalLeadingIconButton.ctaAction?.invoke()
    }
}
