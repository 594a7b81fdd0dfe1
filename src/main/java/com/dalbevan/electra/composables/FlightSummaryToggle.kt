/*
 * Flips a shared expanded flag, so repeated calls alternate between collapsed and expanded.
 */
package com.dalbevan.electra.composables

import androidx.compose.runtime.MutableState

private class FlightSummaryToggle(
    private val isExpanded: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        isExpanded.value = !isExpanded.value
    }
}
