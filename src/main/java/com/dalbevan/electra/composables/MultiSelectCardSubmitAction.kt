/*
 * Wraps a submit callback as a no-argument function that passes it the live list of saved item
 * ids.
 */
package com.dalbevan.electra.composables

import androidx.compose.runtime.snapshots.SnapshotStateList

class MultiSelectCardSubmitAction(
    val buttonAction: (List<String>) -> Unit,
    val savedSelectedItemIds: SnapshotStateList<String>
) : () -> Unit {
override fun invoke() {
    buttonAction(savedSelectedItemIds)
}
}
