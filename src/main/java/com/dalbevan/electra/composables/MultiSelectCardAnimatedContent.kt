/*
 * Draws one checkbox row per filtered item, in list order, inside an animated-visibility scope.
 * Ticking a row's checkbox, or clicking the row, which hands the item and both lists to
 * SelectableItemSelect, records the choice in two snapshot lists, one of ids and one of items. The
 * caller owns and reads these lists. Because they are snapshot state, changing them recomposes the
 * rows. Both inputs switch off once the number of saved items reaches the limit.
 */
package com.dalbevan.electra.composables

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dalbevan.electra.theme.LocalAmbientDalbeVanColors
import com.dalbevan.electra.theme.WUTypography

class MultiSelectCardAnimatedContent(
    val filteredListOfItems: List<SelectableItem>,
    val savedSelectedItems: SnapshotStateList<SelectableItem>,
    val maxNumberOfItemsToSelect: Int,
    val savedSelectedItemIds: SnapshotStateList<String>
) {
/**
 * Declared as an extension on AnimatedVisibilityScope, so it can only be called where such a scope
 * is the receiver.
 */
@Composable
fun AnimatedVisibilityScope.invoke() {
    Column(
        modifier = Modifier.fillMaxWidth(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        for (item in filteredListOfItems) {
            // The gate is worked out again on each composition from savedSelectedItems.size, not
            // from the id list. With a limit of 3 and three items saved, every row, ticked or not,
            // stops taking clicks.
            Row(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .clickable(
                        enabled = savedSelectedItems.size < maxNumberOfItemsToSelect,
                        onClick = SelectableItemSelect(
                            item,
                            savedSelectedItemIds,
                            savedSelectedItems
                        )
                    )
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                AtomCheckbox(
                    onCheckedChange = { isChecked ->
                        item.isSelected.value = !item.isSelected.value
                        if (item.isSelected.value) {
                            // The id and the item are appended together, so one selection adds one
                            // entry to each list.
                            savedSelectedItemIds.add(item.id)
                            savedSelectedItems.add(item)
                        }
                    },
                    checked = item.isSelected.value,
                    enabled = savedSelectedItems.size < maxNumberOfItemsToSelect
                )
                // Padding an empty Spacer by 8 dp on each side leaves a 16 dp gap between the
                // checkbox and the text.
                Spacer(modifier = Modifier.padding(8.dp))
                Text(
                    text = item.itemText,
                    style = WUTypography.h5_b,
                    color = LocalAmbientDalbeVanColors.current.textOrIcon_c18
                )
            }
        }
    }
}
}
