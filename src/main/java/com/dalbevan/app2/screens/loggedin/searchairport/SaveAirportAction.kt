package com.dalbevan.app2.screens.loggedin.searchairport

internal class SaveAirportAction(private val viewModel: FromSearchAirportBottomSheetViewModel) :
    (String) -> Unit {
    override fun invoke(airportId: String) {
        // The id is passed to the view model exactly as received.
        viewModel.saveAirport(airportId)
    }
}
