/*
 * Mirrors focus changes into shared state and calls onFocusLost only when focus moves from focused
 * to unfocused.
 */
package com.dalbevan.electra.composables

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

class FocusLostListener(
    private val isFocused: MutableState<Boolean>,
    private val onFocusLost: () -> Unit,
) : (FocusState) -> Unit {

    override fun invoke(focusState: FocusState) {
        // An unfocused event with no earlier focus is only recorded and does not fire.
        if (isFocused.value && !focusState.isFocused) {
            isFocused.value = focusState.isFocused
            onFocusLost()
        } else {
            isFocused.value = focusState.isFocused
        }
    }
}
