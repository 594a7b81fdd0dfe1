/*
 * Writes each new airport query into both the sheet's query value and the input field's text, so
 * the two stay equal.
 */
package com.dalbevan.app2.screens.loggedin.searchairport

internal class AirportQueryChangedAction(private val viewModel: FromSearchAirportBottomSheetViewModel) :
    (String) -> Unit {
    override fun invoke(airportQuery: String) {
        viewModel.bottomSheetState.run {
            query.value = airportQuery
            inputFieldDomainModel.value.valueText.value = airportQuery
        }
    }
}
