/*
 * Wraps the drag-rejected callback so it can be passed as a handler object.
 */
package com.dalbevan.electra.composables

internal class SwipeableDragRejected(
    private val onDragRejected: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onDragRejected()
    }
}
