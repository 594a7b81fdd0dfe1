/*
 * Function object that forwards each selected airport, unchanged, to the callback given at
 * construction.
 */
package com.dalbevan.app2.screens.loggedin.searchairport

import com.dalbevan.electra.composables.bottomsheets.AirportDataClass

class AirportSelectedHandler(private val airportSelected: (AirportDataClass) -> Unit) : (AirportDataClass) -> Unit {
    override fun invoke(airport: AirportDataClass) {
        airportSelected(airport)
    }
}
