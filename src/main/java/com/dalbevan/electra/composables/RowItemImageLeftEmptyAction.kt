/*
 * Shared no-argument handler for image-left row items whose invoke does nothing.
 */
package com.dalbevan.electra.composables

internal object RowItemImageLeftEmptyAction : () -> Unit {
    override fun invoke() {}
}
