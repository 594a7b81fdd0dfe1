/*
 * Inverts a saved item's selection flag when invoked with a Boolean. It then removes the item's id
 * and the item itself from both saved-selection lists.
 */
package com.dalbevan.electra.composables

import androidx.compose.runtime.snapshots.SnapshotStateList

internal class SelectableItemToggleWithValue(
    private val savedSelectedItem: SelectableItem,
    private val savedSelectedItemIds: SnapshotStateList<String>,
    private val savedSelectedItems: SnapshotStateList<SelectableItem>
) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        savedSelectedItem.isSelected.value = !savedSelectedItem.isSelected.value
        // Entries are removed by equality, first match only, and a missing id or item leaves its
        // list unchanged.
        savedSelectedItemIds.remove(
            element = savedSelectedItem.id
        )
        savedSelectedItems.remove(
            element = savedSelectedItem
        )
    }
}
