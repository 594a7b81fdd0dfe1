/*
 * Holds everything the airport list needs and, when invoked as a composable, passes it unchanged
 * to AirportListContainer. The three icon pairs, four airport groups and three callbacks are fixed
 * at construction, so showing different data requires a new instance.
 */
package com.dalbevan.electra.composables.bottomsheets

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * This composable wraps the AirportListContainer Composable so that we're able to call from a
 * LazyListScope.
 */
class AirportSearchResultsItem(
    private val homeAirportIconImage: Pair<String, String>,
    private val saveAirportIconImage: Pair<String, String>,
    private val deleteAirportIconImage: Pair<String, String>,
    private val savedAirports: AirportGroup,
    private val recentAirports: AirportGroup,
    private val nearbyAirports: AirportGroup,
    private val resultAirports: AirportGroup,
    private val saveAirportClicked: (String) -> Unit,
    private val deleteAirportClicked: (String) -> Unit,
    private val onAirportSelect: (AirportDataClass) -> Unit
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The call is positional and several parameters share a type (three String pairs, four
        // AirportGroups), so a swapped argument still compiles.
        AirportListContainer(
            homeAirportIconImage,
            saveAirportIconImage,
            deleteAirportIconImage,
            savedAirports,
            recentAirports,
            nearbyAirports,
            resultAirports,
            saveAirportClicked,
            deleteAirportClicked,
            onAirportSelect
        )
    }

}
