/*
 * Renders a full-width large text input inside an animated visibility block, with a spacer above
 * and below. The field shows the caller's current text and reports each edit through the change
 * callback rather than keeping the text itself, so the displayed value comes from whatever the
 * caller passes next.
 */
package com.dalbevan.electra.composables

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

internal class PostBookingRequestInputField(
    val inputFieldTextValue: String,
    val inputFieldTextValueOnChange: (String) -> Unit,
    val inputFieldLabel: String,
    val inputFieldPlaceholder: String?
): @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Spacer14()

            // The placeholder may be null and is passed through as is; the label is always
            // required.
            WULargeInputField(
                value = inputFieldTextValue,
                onValueChange = remember(inputFieldTextValueOnChange) {
                    { newString: String -> inputFieldTextValueOnChange(newString) }
                },
                label = inputFieldLabel,
                placeholder = inputFieldPlaceholder
            )

            Spacer4()
        }
    }
}
