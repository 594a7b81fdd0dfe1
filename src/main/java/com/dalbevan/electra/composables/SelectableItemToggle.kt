/*
 * Flips a saved item's selection flag and removes its id and the item from both saved-selection
 * lists, whatever the new flag value is.
 */
package com.dalbevan.electra.composables

import androidx.compose.runtime.snapshots.SnapshotStateList

internal class SelectableItemToggle(
    private val savedSelectedItem: SelectableItem,
    private val savedSelectedItemIds: SnapshotStateList<String>,
    private val savedSelectedItems: SnapshotStateList<SelectableItem>
) : () -> Unit {

    override fun invoke() {
        savedSelectedItem.isSelected.value = !savedSelectedItem.isSelected.value
        // remove deletes only the first matching entry and does nothing if there is no match.
        savedSelectedItemIds.remove(
            element = savedSelectedItem.id
        )
        savedSelectedItems.remove(
            element = savedSelectedItem
        )
    }
}
