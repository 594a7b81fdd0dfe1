/*
 * Composes a full-width search input from the given icon, value, label and placeholder, using the
 * sentence input type and 16dp side padding. It holds no text state of its own: each keystroke
 * goes to searchFieldValueChange.
 */
package com.dalbevan.electra.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class MoleculeSingleSelectCardSearchField(
    private val searchFieldIconImage: Pair<String, String>,
    private val searchFieldValue: String,
    private val searchFieldValueChange: (value: String) -> Unit,
    private val searchFieldLabel: String,
    private val searchFieldPlaceholder: String
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val iconButton = LeadingIconButton(searchFieldIconImage, null)

        AtomInputFieldPrimary(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            value = searchFieldValue,
            onValueChange = remember(searchFieldValueChange) { { value: String -> searchFieldValueChange(value) } },
            labelText = searchFieldLabel,
            placeholder = searchFieldPlaceholder,
            leadingIconButton = iconButton,
            inputFieldType = InputFieldType.SENTENCE
        )
    }

}
