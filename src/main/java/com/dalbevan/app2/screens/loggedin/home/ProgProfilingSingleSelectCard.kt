/*
 * Describes one single-select profiling card; its fields match the multi-select card's one for
 * one, each held as Compose state.
 */
package com.dalbevan.app2.screens.loggedin.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import com.dalbevan.electra.composables.SelectableItem

/**
 * Each default-built card gets two separate one-item lists, and copy() shares every state holder
 * with the original.
 */
data class ProgProfilingSingleSelectCard(
    var id: MutableState<String> = mutableStateOf(""),
    var inputFieldValue: MutableState<String> = mutableStateOf(""),
    var originalListOfItems: List<SelectableItem> = mutableStateListOf(SelectableItem()),
    var listOfItemsToShow: MutableList<SelectableItem> = mutableStateListOf(SelectableItem()),
    var searchType: MutableState<String> = mutableStateOf(""),
    var noResultsCopy: MutableState<String> = mutableStateOf("")
)
