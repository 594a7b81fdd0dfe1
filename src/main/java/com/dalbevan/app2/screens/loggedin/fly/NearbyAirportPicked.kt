/*
 * Turns a nearby-airport choice, written as a code and a name joined by an underscore, into an
 * airport selection passed with false, then hides the nearby picker.
 */
package com.dalbevan.app2.screens.loggedin.fly

import com.dalbevan.electra.composables.bottomsheets.AirportDataClass

class NearbyAirportPicked(private val viewModel: FlyScreenViewModel) : (String) -> Unit {

    override fun invoke(selected: String) {
        // For example "ABC_Some Field" gives the code "ABC" and the name "Some Field". Text after
        // a second underscore is dropped, and input without an underscore throws
        // IndexOutOfBoundsException.
        val airportCode = selected.split("_")[0]
        val airportName = selected.split("_")[1]

        viewModel.airportSelected(
            AirportDataClass(
                airportCode = airportCode,
                airportName = airportName
            ), false
        )
        viewModel.flyScreenState.nearbyAirportsPickerVisible = false }
}
