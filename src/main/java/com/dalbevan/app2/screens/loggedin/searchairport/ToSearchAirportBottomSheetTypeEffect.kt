/*
 * Suspend effect that sets isSelectingDeparture from the sheet type, true for DEPARTURE and false
 * for ARRIVAL, and then calls getPageContent. The flag is set first, so the content load sees
 * which side is being chosen.
 */
package com.dalbevan.app2.screens.loggedin.searchairport

class ToSearchAirportBottomSheetTypeEffect(
    private val type: SearchAirportBottomSheetType,
    private val viewModel: ToSearchAirportBottomSheetViewModel
) : suspend () -> Unit {

    override suspend fun invoke() {
        when (type) {
            SearchAirportBottomSheetType.DEPARTURE -> {
                viewModel.isSelectingDeparture = true
                viewModel.getPageContent()
            }
            SearchAirportBottomSheetType.ARRIVAL -> {
                viewModel.isSelectingDeparture = false
                viewModel.getPageContent()
            }
        }
    }
}
