/*
 * Describes one multi-select profiling card whose fields are Compose state, so its text, items and
 * copy change in place and recompose readers.
 */
package com.dalbevan.app2.screens.loggedin.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import com.dalbevan.electra.composables.SelectableItem

/**
 * Each default-built card gets two separate lists of one default SelectableItem; copy() shares
 * these same state objects rather than duplicating them.
 */
data class ProgProfilingMultiSelectCard(
    var id: MutableState<String> = mutableStateOf(""),
    var inputFieldValue: MutableState<String> = mutableStateOf(""),
    var originalListOfItems: List<SelectableItem> = mutableStateListOf(SelectableItem()),
    var listOfItemsToShow: MutableList<SelectableItem> = mutableStateListOf(SelectableItem()),
    var searchType: MutableState<String> = mutableStateOf(""),
    var noResultsCopy: MutableState<String> = mutableStateOf("")
)
