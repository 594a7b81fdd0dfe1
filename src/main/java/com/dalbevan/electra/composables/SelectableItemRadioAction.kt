/*
 * Binds an item, so each no-argument invoke sends its id to itemSelected.
 */
package com.dalbevan.electra.composables

class SelectableItemRadioAction(
    private val itemSelected: (itemId: String) -> Unit,
    private val selectableItem: SelectableItem
) : () -> Unit {

    override operator fun invoke() {
        itemSelected(selectableItem.id)
    }
}
