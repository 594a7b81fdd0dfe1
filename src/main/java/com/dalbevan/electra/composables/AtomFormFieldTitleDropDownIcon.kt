/*
 * Draws the dropdown field's leading icon from optionalLeadingIconUrl through ImageByUrl, in a
 * fixed 20 by 20 dp box.
 */
package com.dalbevan.electra.composables

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class AtomFormFieldTitleDropDownIcon(
    private val dropdownFormField: DropdownFormField
) {
    @Composable
    operator fun invoke() {
        // Setting width and height separately to 20dp pins the box size, whatever the loaded
        // image's own proportions are.
        ImageByUrl(
            dropdownFormField.optionalLeadingIconUrl,
            modifier = Modifier
                .width(20.dp)
                .height(20.dp)
        )
    }
}
