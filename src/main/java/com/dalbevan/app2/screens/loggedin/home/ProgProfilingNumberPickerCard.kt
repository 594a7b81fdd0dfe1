/*
 * Describes one number picker profiling card whose id and current, minimum and maximum values are
 * separate Compose states, starting empty or zero.
 */
package com.dalbevan.app2.screens.loggedin.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

data class ProgProfilingNumberPickerCard(
    var id: MutableState<String> = mutableStateOf(""),
    var currentNumberValue: MutableState<Int> = mutableStateOf(0),
    var minNumberValue: MutableState<Int> = mutableStateOf(0),
    var maxNumberValue: MutableState<Int> = mutableStateOf(0)
)
