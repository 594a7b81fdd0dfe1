/*
 * A second dismiss wrapper that likewise runs the callback only when it is not null.
 */
package com.dalbevan.electra.composables

internal class PopUpDismissClickTwo(
    private val dismissClick: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        dismissClick?.invoke()
    }
}
