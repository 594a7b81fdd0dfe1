/*
 * Captures the three AtomCheckbox arguments and replays them whenever invoke is composed.
 */
package com.dalbevan.electra.composables

import androidx.compose.runtime.Composable

// Re-invokes AtomCheckbox with the captured arguments.
internal class AtomCheckboxRecompose(
    private val onCheckedChange: ((Boolean) -> Unit)?,
    private val checked: Boolean,
    private val enabled: Boolean
) {
    @Composable
    operator fun invoke() {
        // A null onCheckedChange is passed through exactly as given, not swapped for a no-op.
        AtomCheckbox(
            onCheckedChange = onCheckedChange,
            checked = checked,
            enabled = enabled
        )
    }

}
