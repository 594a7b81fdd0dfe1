/*
 * Runs the optional dismiss callback if present; a null callback turns clicks into no-ops.
 */
package com.dalbevan.electra.composables

internal class PopUpDismissClickOne(
    private val dismissClick: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        dismissClick?.invoke()
    }
}
