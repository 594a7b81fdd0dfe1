/*
 * Adapts either sheet view model's deleteAirport into one (String) -> Unit, forwarding the airport
 * id unchanged on each call.
 */
package com.dalbevan.app2.screens.loggedin.searchairport

internal class DeleteAirportAction(private val deleteAirport: (String) -> Unit) :
    (String) -> Unit {
    constructor(viewModel: FromSearchAirportBottomSheetViewModel) : this(viewModel::deleteAirport)
    constructor(viewModel: ToSearchAirportBottomSheetViewModel) : this(viewModel::deleteAirport)

    override fun invoke(airportId: String) {
        deleteAirport(airportId)
    }
}
