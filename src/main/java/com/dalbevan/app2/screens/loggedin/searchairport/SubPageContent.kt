/*
 * Shows either a loading spinner or the airport search page, reading everything it displays from
 * the view model's bottomSheetState. When not loading, it first wires QueryChangeHandler into the
 * input field model. It then gathers the title, copy, icon pairs and four optional airport groups,
 * and passes them with save, delete and selection callbacks to SubPageAirportSearchSubPage.
 */
package com.dalbevan.app2.screens.loggedin.searchairport

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.dalbevan.electra.composables.bottomsheets.AirportDataClass
import com.dalbevan.electra.composables.bottomsheets.AirportGroup
import com.dalbevan.electra.composables.bottomsheets.SubPageAirportSearchSubPage
import com.dalbevan.electra.theme.LocalAmbientDalbeVanColors

/**
 * Shows a progress indicator while loading, otherwise the airport search page
 * with the saved, recent, nearby and result airport groups.
 */
@Composable
fun SubPageContent(
    isLoading: Boolean,
    viewModel: ToSearchAirportBottomSheetViewModel,
    airportSelected: (AirportDataClass) -> Unit
) {
    // The spinner sits in a theme copy whose primary colour is textOrIcon_c3, so the indicator,
    // which draws in the primary colour by default, takes that tint.
    if (isLoading) {
        MaterialTheme(
            colors = MaterialTheme.colors.copy(primary = LocalAmbientDalbeVanColors.current.textOrIcon_c3)
        ) {
            CircularProgressIndicator()
        }
    } else if (!isLoading) {
        // Set on every non-loading composition, so onTextValueChange always refers to a handler
        // for the current view model, and any call to it updates query and valueText together.
        viewModel.bottomSheetState.inputFieldDomainModel.value.onTextValueChange = QueryChangeHandler(viewModel)
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val state = viewModel.bottomSheetState
            val inputField = state.inputFieldDomainModel.value
            val subPageTitle = state.subPageTitle
            val emptyListsCopy = state.emptyAirportListsCopyToShow
            val saveAirportInstructionsToShow = state.saveAirportInstructionsToShow
            val homeIcon = Pair(state.homeAirportImageUrl, state.homeAirportImageTint)
            val saveIcon = Pair(state.saveAirportImageUrl, state.saveAirportImageTint)
            val deleteIcon = Pair(state.deleteAirportImageUrl, state.deleteAirportImageTint)
            // A group is built only when its list has entries: an empty recentAirportsToShow gives
            // a null recentGroup, while three saved airports give a "Saved Airports" group of
            // three.
            val savedGroup = if (!state.savedAirportsToShow.isEmpty()) {
                AirportGroup("Saved Airports", state.savedAirportsToShow)
            } else {
                null
            }
            val recentGroup = if (!state.recentAirportsToShow.isEmpty()) {
                AirportGroup("Recent Airports", state.recentAirportsToShow)
            } else {
                null
            }
            val nearbyGroup = if (!state.nearbyAirportsToShow.isEmpty()) {
                AirportGroup("Nearby Airports", state.nearbyAirportsToShow)
            } else {
                null
            }
            val resultsGroup = if (!state.resultAirports.isEmpty()) {
                AirportGroup("Results", state.resultAirports)
            } else {
                null
            }
            val zeroResultsCopy = state.zeroResultsCopy
            // The save and delete actions are constructed anew on each recomposition, each bound
            // to this view model.
            val saveAction = SaveAirportAction(viewModel)
            val deleteAction = DeleteAirportAction(viewModel)
            // Keyed on airportSelected, remember keeps one handler across recompositions and
            // builds a new one only when a different callback is passed.
            val onAirportSelected = remember(airportSelected) { AirportSelectedHandler(airportSelected) }
            SubPageAirportSearchSubPage(
                inputField,
                subPageTitle,
                emptyListsCopy,
                saveAirportInstructionsToShow,
                homeIcon,
                saveIcon,
                deleteIcon,
                savedGroup,
                recentGroup,
                nearbyGroup,
                resultsGroup,
                zeroResultsCopy,
                saveAction,
                deleteAction,
                onAirportSelected
            )
        }
    }
}
