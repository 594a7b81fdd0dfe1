/*
 * Passes focus changes on to the autofill service: gaining focus requests autofill for the node,
 * and losing it cancels that request. With no Autofill instance, every call does nothing.
 */
@file:OptIn(ExperimentalComposeUiApi::class)

package com.dalbevan.electra.composables

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.autofill.Autofill
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.focus.FocusState

/**
 * Requests or cancels [Autofill] for the node as its focus changes
 */
class AutofillFocusHandler(
    private val autofill: Autofill?,
    private val autofillNode: AutofillNode
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        if (autofill != null) {
            if (focusState.isFocused) {
                autofill.requestAutofillForNode(autofillNode)
            } else {
                // Any unfocused state cancels, even when no request was made before.
                autofill.cancelAutofillForNode(autofillNode)
            }
        }
    }
}
