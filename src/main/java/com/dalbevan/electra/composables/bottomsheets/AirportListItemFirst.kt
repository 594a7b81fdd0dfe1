/*
 * Adapts one airport from the first group into a row lambda for SearchAirportResult, passing on
 * the caller's delete and select callbacks.
 */
package com.dalbevan.electra.composables.bottomsheets

import androidx.compose.runtime.Composable

/**
 * enableDeleting is worked out per airport: false when isHomeAirport is true, true otherwise. Save
 * clicks go to AirportListContainerNoOpFirst, whose invoke ignores the id it gets.
 */
internal fun AirportListItemFirst(
    airport: AirportDataClass,
    homeAirportIconImage: Pair<String, String>,
    saveAirportIconImage: Pair<String, String>,
    deleteAirportIconImage: Pair<String, String>,
    deleteAirportClicked: (String) -> Unit,
    onAirportSelect: (AirportDataClass) -> Unit
): @Composable () -> Unit = {
    SearchAirportResult(
        airport = airport,
        homeAirportIconImage = homeAirportIconImage,
        saveAirportIconImage = saveAirportIconImage,
        deleteAirportIconImage = deleteAirportIconImage,
        enableDeleting = !airport.isHomeAirport,
        saveAirportClicked = AirportListContainerNoOpFirst,
        deleteAirportClicked = deleteAirportClicked,
        onAirportSelect = onAirportSelect
    )
}
