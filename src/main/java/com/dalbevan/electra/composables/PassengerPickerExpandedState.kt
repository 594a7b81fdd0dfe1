/*
 * Each call builds a new observable Compose Boolean state that starts as false, rather than
 * returning a shared one.
 */
package com.dalbevan.electra.composables

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object PassengerPickerExpandedState : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
