/*
 * Adapts either sheet view model's saveAirport into one (String) -> Unit, forwarding the airport
 * id unchanged on each call.
 */
package com.dalbevan.app2.screens.loggedin.searchairport

internal class SaveAirportAction(private val saveAirport: (String) -> Unit) :
    (String) -> Unit {
    constructor(viewModel: FromSearchAirportBottomSheetViewModel) : this(viewModel::saveAirport)
    constructor(viewModel: ToSearchAirportBottomSheetViewModel) : this(viewModel::saveAirport)

    override fun invoke(airportId: String) {
        saveAirport(airportId)
    }
}
