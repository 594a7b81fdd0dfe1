/*
 * Holds Compose-observable state for the search results screen. Every property is backed by
 * mutableStateOf, so assigning one recomposes its readers. The paging flags are raised by
 * SearchResultsViewModel.screenLevelActionEvent.
 */
package com.dalbevan.app2.screens.loggedin.fly

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class SearchResultsViewState {
    var dummySearchFlightCallFinished by mutableStateOf(false)
    var pageNextInvoked by mutableStateOf(false)
    var pageBackInvoked by mutableStateOf(false)
    var collapsingListState by mutableStateOf(emptyList<Any>())
    var collapsingBottomSheetOpen by mutableStateOf(false)
    var startSearchForFlights by mutableStateOf(false)
    var initialPrice by mutableStateOf("")

}
