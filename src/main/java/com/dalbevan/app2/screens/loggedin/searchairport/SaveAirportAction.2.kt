package com.dalbevan.app2.screens.loggedin.searchairport

/**
 * Passes the airport id from the search page on to viewModel.saveAirport.
 */
class SaveAirportAction(private val viewModel: ToSearchAirportBottomSheetViewModel) : (String) -> Unit {
    override fun invoke(airportId: String) {
        viewModel.saveAirport(airportId)
    }
}
