/*
 * Describes one three-option picker profiling card: a state-held id and an options list that
 * starts with one default SelectableItem, not three.
 */
package com.dalbevan.app2.screens.loggedin.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import com.dalbevan.electra.composables.SelectableItem

data class ProgProfilingThreeOptionPickerCard(
    var id: MutableState<String> = mutableStateOf(""),
    var listOfOptions: List<SelectableItem> = mutableStateListOf(SelectableItem())
)
