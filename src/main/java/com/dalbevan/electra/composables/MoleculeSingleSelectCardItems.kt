/*
 * Renders a single-select list as a full-width column with one row per SelectableItem, in list
 * order, as AnimatedVisibilityScope content. Each row pairs a radio indicator with the item text.
 * Both a row click and a radio click report the item's id through itemSelected. Nothing here
 * writes isSelected, so the checked radio changes only when that value is updated elsewhere after
 * the callback runs.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dalbevan.electra.theme.LocalAmbientDalbeVanColors
import com.dalbevan.electra.theme.WUTypography

class MoleculeSingleSelectCardItems(
    private val listOfItems: List<SelectableItem>,
    private val itemSelected: (itemId: String) -> Unit,
) : @Composable (AnimatedVisibilityScope) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {

        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            for (item in listOfItems) {
                // clickable comes before padding, so the touch target also covers the 16dp side
                // padding and the 8dp top and bottom padding, not just the content.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(
                            onClick = SelectableItemSelectAction(
                                itemSelected = itemSelected,
                                selectableItem = item
                            )
                        )
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The row and the radio each get their own action object, but both pass the
                    // same item id, so either tap has the same effect.
                    AtomRadioButton(isSelected = item.isSelected.value,
                        onClick = SelectableItemRadioAction(
                            itemSelected = itemSelected,
                            selectableItem = item
                        )
                    )

                    // An unsized Spacer with 8dp padding on every side takes 16dp of width, which
                    // sets the gap between the radio and the text.
                    Spacer(modifier = Modifier.padding(8.dp))

                    Text(
                        text = item.itemText,
                        color = LocalAmbientDalbeVanColors.current.textOrIcon_c18,
                        style = WUTypography.h5_b,
                    )
                }
            }
        }
    }
}
