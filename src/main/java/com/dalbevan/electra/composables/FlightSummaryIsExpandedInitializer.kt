/*
 * Creates a new observable expanded flag for a flight summary, which starts collapsed (false)
 * every time it is invoked.
 */
package com.dalbevan.electra.composables

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object FlightSummaryIsExpandedInitializer : () -> MutableState<Boolean> {

    override fun invoke(): MutableState<Boolean> = mutableStateOf(
        value = false
    )
}
