/*
 * Works the same as the radio action, but also exposes selectableItem publicly to callers.
 */
package com.dalbevan.electra.composables

class SelectableItemSelectAction(
    private val itemSelected: (itemId: String) -> Unit,
    val selectableItem: SelectableItem
) : () -> Unit {

    override fun invoke() {
        itemSelected(selectableItem.id)
    }

}
