/*
 * Adds a modifier that calls onFocusLost each time the element loses focus.
 */
package com.dalbevan.electra.composables

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusChanged

fun Modifier.onFocusLost(
    onFocusLost: () -> Unit
) = composed {
    // Kept across recompositions and starts as false, so the callback cannot fire before the
    // element first gains focus.
    val isFocused = remember { mutableStateOf(false) }
    Modifier
        .onFocusChanged(
            FocusLostListener(
                isFocused = isFocused,
                onFocusLost = onFocusLost,
            )
        )
}
