/*
 * A factory whose every call returns a new, independent MutableState flag that starts as false.
 */
package com.dalbevan.electra.composables.bottomsheets

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object SwipedToTheLeftState : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
