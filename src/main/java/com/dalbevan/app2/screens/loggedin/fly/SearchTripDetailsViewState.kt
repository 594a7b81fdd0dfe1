/*
 * Holds Compose-observable state for the trip details screen, and each property is a
 * mutableStateOf delegate. The two submit flags are raised by
 * SearchTripDetailsViewModel.screenLevelActionEvent. The lead passenger starts as a default
 * PassengerPickerPassengerItem.
 */
package com.dalbevan.app2.screens.loggedin.fly

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.dalbevan.electra.composables.PassengerPickerPassengerItem

class SearchTripDetailsViewState {
    var sendToNextPage by mutableStateOf(false)
    var submitInstantBookWasInvoked by mutableStateOf(false)
    var submitRequestQuoteWasInvoked by mutableStateOf(false)

    var leadPassengerWithMissingInfo by mutableStateOf(PassengerPickerPassengerItem())
    var showLeadPassengerMissingInfoDialog by mutableStateOf(false)
}
