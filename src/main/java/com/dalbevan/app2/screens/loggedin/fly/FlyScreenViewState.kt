/*
 * Holds the fly search screen's UI state as Compose snapshot state, so composables that read a
 * property recompose when it changes. It covers the selected tab, the trip-type code and display
 * values, picker visibility, form validation and submission flags, and server error elements.
 */
package com.dalbevan.app2.screens.loggedin.fly

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.dalbevan.app2.models.domain.element.Element

class FlyScreenViewState {
    var tabSelected by mutableStateOf(0)

    var clientId by mutableStateOf("")
    var tripTypeCodeValue by mutableStateOf("trip_type")

    var oneWayTripTypeDisplayValue by mutableStateOf("one_way")
    var roundTripTypeDisplayValue by mutableStateOf("round_trip")
    var multiTripTypeDisplayValue by mutableStateOf("multi_trip")

    var sendToNextPage by mutableStateOf(false)

    var datePickerVisible by mutableStateOf(false)
    var timePickerVisible by mutableStateOf(false)
    var passengerPickerVisible by mutableStateOf(false)
    var toAirportPickerVisible by mutableStateOf(false)
    var fromAirportPickerVisible by mutableStateOf(false)
    var nearbyAirportsPickerVisible by mutableStateOf(false)
    var nearbyAirportsPickerSeedValue by mutableStateOf("")
    var validatingSearchForm by mutableStateOf(false)

    var currentFormReadyForSubmission by mutableStateOf(false)

    var saveSearchCriteriaInSharedVM by mutableStateOf(false)

    // Sub View States
    var oneWayViewState = OneWayViewState()
    /**
     * These sub view states are plain vars, not mutableStateOf, so swapping in a new instance is
     * not observed; only changes inside them can trigger recomposition.
     */
    var roundTripViewState = RoundTripViewState()
    var multiLegViewState = MultiLegViewState()

    /**
     * Adding or removing elements in this snapshot list is observed by readers.
     */
    var serverErrorElements: SnapshotStateList<Element> = mutableStateListOf()
}
