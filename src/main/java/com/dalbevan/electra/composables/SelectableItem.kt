package com.dalbevan.electra.composables

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * One option of a select card. isSelected is shared state, so every copy sees a new selection.
 */
data class SelectableItem(
    val id: String = "",
    val itemText: String = "",
    val isSelected: MutableState<Boolean> = mutableStateOf(false),
)
