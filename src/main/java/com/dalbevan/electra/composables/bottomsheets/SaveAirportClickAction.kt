/*
 * A click handler that sends the airport's id to the save callback, then resets the row's
 * horizontal offset.
 */
package com.dalbevan.electra.composables.bottomsheets

import androidx.compose.runtime.MutableState

class SaveAirportClickAction(
    private val saveAirportClicked: (String) -> Unit,
    private val airport: AirportDataClass,
    private val offsetX: MutableState<Float>
) : () -> Unit {
    override fun invoke() {
        saveAirportClicked(airport.airportId)
        // Setting the offset to zero after the callback returns the swiped row to its resting
        // position.
        offsetX.value = 0f
    }
}
