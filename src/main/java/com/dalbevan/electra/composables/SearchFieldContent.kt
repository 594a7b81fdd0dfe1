/*
 * Builds a full-width search input with 16 dp of side padding from values captured at
 * construction. Each edit is forwarded to the supplied change callback. The displayed text is the
 * searchFieldValue given at construction, and new text reaches the caller only through
 * searchFieldValueChange.
 */
package com.dalbevan.electra.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class SearchFieldContent(
    private val searchFieldIconImage: Pair<String, String>,
    private val searchFieldValue: String,
    private val searchFieldValueChange: (String) -> Unit,
    private val searchFieldLabel: String,
    private val searchFieldPlaceholder: String
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        AtomInputFieldPrimary(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 16.dp
                ),
            value = searchFieldValue,
            onValueChange = { searchFieldValueChange(it) },
            labelText = searchFieldLabel,
            placeholder = searchFieldPlaceholder,
            inputFieldType = InputFieldType.SENTENCE,
            leadingIconButton = LeadingIconButton(
                searchFieldIconImage,
                null
            )
        )
    }
}
