/*
 * Creates a new observable Compose state that starts at true on each invocation.
 */
package com.dalbevan.app2.misc

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object FirstCompositionInitializer: Function0<MutableState<Boolean>> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(true)
    }
}
