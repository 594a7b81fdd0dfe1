/*
 * Handles a click on an inline menu item by running three stored callbacks in a fixed order.
 */
package com.dalbevan.electra.composables

internal class InlineMenuItemClick(
    private val request: (Boolean) -> Unit,
    private val selectedString: (String) -> Unit,
    private val item: String,
    private val freeFocus: () -> Unit,
) : () -> Unit {

    /**
     * Calls request with false, then passes the item string to selectedString, then calls
     * freeFocus.
     */
    override operator fun invoke() {
        request(false)
        selectedString(item)
        freeFocus()
    }
}
