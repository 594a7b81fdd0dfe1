package com.dalbevan.app2.screens.loggedin.searchairport

import kotlinx.coroutines.CoroutineScope

internal class LoadPageContentForType(
    private val type: SearchAirportBottomSheetType,
    private val viewModel: FromSearchAirportBottomSheetViewModel
) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (type) {
            SearchAirportBottomSheetType.DEPARTURE -> {
                // This is set before getPageContent so the load sees the right mode: true for the
                // departure airport, false for the arrival airport.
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
