/*
 * Adapts one airport from the second group into a row lambda for SearchAirportResult, passing on
 * the caller's save and select callbacks.
 */
package com.dalbevan.electra.composables.bottomsheets

import androidx.compose.runtime.Composable

/**
 * enableSaving is true for every airport here, whatever isHomeAirport is. Delete clicks go to
 * AirportListContainerNoOpSecond, whose invoke does nothing with the id.
 */
internal fun AirportListItemSecond(
    airport: AirportDataClass,
    homeAirportIconImage: Pair<String, String>,
    saveAirportIconImage: Pair<String, String>,
    deleteAirportIconImage: Pair<String, String>,
    saveAirportClicked: (String) -> Unit,
    onAirportSelect: (AirportDataClass) -> Unit
): @Composable () -> Unit = {
    SearchAirportResult(
        airport = airport,
        homeAirportIconImage = homeAirportIconImage,
        saveAirportIconImage = saveAirportIconImage,
        deleteAirportIconImage = deleteAirportIconImage,
        enableSaving = true,
        saveAirportClicked = saveAirportClicked,
        deleteAirportClicked = AirportListContainerNoOpSecond,
        onAirportSelect = onAirportSelect
    )
}
