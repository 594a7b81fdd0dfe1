/*
 * Renders the dropdown label in a single line with an ellipsis, exactly as
 * AtomFormFieldTitleDropDownLabelOne does.
 */
package com.dalbevan.electra.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

internal class AtomFormFieldTitleDropDownLabelTwo(
    private val dropdownFormField: DropdownFormField
) {
    @Composable
    operator fun invoke() {
        Text(
            modifier = Modifier.padding(
                end = if (dropdownFormField.textValue == "" && dropdownFormField.label.isNotEmpty()) {
                    4.dp
                } else {
                    0.dp
                }
            ),
            text = dropdownFormField.label,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }

}
