/*
 * Draws a dropdown field's optional placeholder text in the h5_a style as a composable lambda.
 */
package com.dalbevan.electra.composables

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

import com.dalbevan.electra.theme.WUTypography

internal class AtomFormFieldTitleDropDownPlaceholder(
    private val dropdownFormField: DropdownFormField,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Long placeholder text is cut to a single line that ends in an ellipsis instead of
        // wrapping.
        Text(
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            text = dropdownFormField.optionalPlaceholderText,
            style = WUTypography.h5_a
        )
    }
}
