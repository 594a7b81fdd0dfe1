/*
 * Registers an autofill node for the given autofill types in the composition's autofill tree, and
 * attaches a position callback and a focus-change callback that are both built around that node.
 */
@file:OptIn(ExperimentalComposeUiApi::class)

package com.dalbevan.electra.composables

import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalAutofill
import androidx.compose.ui.platform.LocalAutofillTree

fun Modifier.autofill(
    autofillTypes: List<AutofillType>,
    onFill: ((String) -> Unit)
) = composed {
    val autofill = LocalAutofill.current
    // Lets the node's fill callback always call the latest onFill, so the node does not have to be
    // rebuilt when onFill changes.
    val currentOnFill = rememberUpdatedState(onFill)
    // A new node is built only when autofillTypes changes.
    val autofillNode = remember(autofillTypes) {
        AutofillNode(onFill = { currentOnFill.value(it) }, autofillTypes = autofillTypes)
    }
    LocalAutofillTree.current += autofillNode
    val onGlobalPos = AutofillBoundsSetter(autofillNode)
    this
        .onGloballyPositioned(onGlobalPos)
        .onFocusChanged(AutofillFocusHandler(autofill, autofillNode))
}
