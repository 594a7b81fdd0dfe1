/*
 * Toggles an item's selection flag. The item's id and the item itself are appended to the two
 * saved-selection lists only when the toggle leaves the item selected.
 */
package com.dalbevan.electra.composables

import androidx.compose.runtime.snapshots.SnapshotStateList

internal class SelectableItemSelect(
    private val selectableItem: SelectableItem,
    private val savedSelectedItemIds: SnapshotStateList<String>,
    private val savedSelectedItems: SnapshotStateList<SelectableItem>
) : () -> Unit {

    override fun invoke() {
        selectableItem.isSelected.value = !selectableItem.isSelected.value
        // A deselect leaves both lists unchanged, while a later reselect appends the id and the
        // item again.
        if (selectableItem.isSelected.value) {
            savedSelectedItemIds.add(
                element = selectableItem.id
            )
            savedSelectedItems.add(
                element = selectableItem
            )
        }
    }
}
