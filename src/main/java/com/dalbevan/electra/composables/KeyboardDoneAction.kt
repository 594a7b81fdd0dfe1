/*
 * Builds a handler for the keyboard's done action that runs an optional screen-level callback and
 * then clears focus.
 */
package com.dalbevan.electra.composables

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

internal class KeyboardDoneAction(
    private val imeActionIfThisIsTheLastInputFieldOnTheScreen: (() -> Unit)?,
    private val focusManager: FocusManager
) : (KeyboardActionScope) -> Unit {
    override fun invoke(keyboardActionScope: KeyboardActionScope) {
        imeActionIfThisIsTheLastInputFieldOnTheScreen?.invoke()
        // This runs after the optional callback, so focus is cleared even when that callback is
        // null.
        focusManager.clearFocus()
    }
}
