/*
 * Draws the departure-side airport search bottom sheet from the view model's bottomSheetState. A
 * true state shows only the given content inside a MaterialTheme. A false state wires the query
 * handler and builds the search sub page. Save, delete and query edits go back to the view model
 * through action objects. A chosen airport is handed to the airportSelected callback.
 */
package com.dalbevan.app2.screens.loggedin.searchairport

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.dalbevan.electra.composables.bottomsheets.AirportDataClass
import com.dalbevan.electra.composables.bottomsheets.AirportGroup
import com.dalbevan.electra.composables.bottomsheets.SubPageAirportSearchSubPage
import com.dalbevan.electra.theme.LocalAmbientDalbeVanColors

/**
 * Holds the view model whose bottomSheetState supplies every rendered value, and the callback that
 * receives the chosen airport.
 */
class FromSearchAirportBottomSheetContent(
    private val viewModel: FromSearchAirportBottomSheetViewModel,
    private val airportSelected: (AirportDataClass) -> Unit,
) {
    @Composable
    operator fun invoke(state: Boolean) {
        // In this branch the search page is not drawn, and the primary color is replaced by the
        // theme's textOrIcon color for the wrapped content.
        if (state) {
            MaterialTheme(
                colors = MaterialTheme.colors.copy(primary = LocalAmbientDalbeVanColors.current.textOrIcon),
                content = ComposableSingletonsSearchAirportBottomSheetKt.lambda_8 as @Composable () -> Unit
            )
        } else if (state == false) {

            // This is reassigned on every composition of this branch, before the sub page reads
            // inputFieldDomainModel.value below, so the field passed in carries a query handler
            // bound to this view model.
            viewModel.bottomSheetState.inputFieldDomainModel.value.onTextValueChange =
                AirportQueryChangedAction(viewModel)

            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Each airport list becomes a titled AirportGroup only when it has entries. For
                // example, an empty recentAirportsToShow passes null, while three nearby airports
                // pass a "Nearby Airports" group holding those three.
                SubPageAirportSearchSubPage(
                    inputFieldDomainModel = viewModel.bottomSheetState.inputFieldDomainModel.value,
                    title = viewModel.bottomSheetState.subPageTitle,
                    emptyAirportsListCopy = viewModel.bottomSheetState.emptyAirportListsCopyToShow,
                    saveAirportInstructions = viewModel.bottomSheetState.saveAirportInstructionsToShow,
                    homeAirportIconImage = Pair(
                        viewModel.bottomSheetState.homeAirportImageUrl,
                        viewModel.bottomSheetState.homeAirportImageTint
                    ),
                    saveAirportIconImage = Pair(
                        viewModel.bottomSheetState.saveAirportImageUrl,
                        viewModel.bottomSheetState.saveAirportImageTint
                    ),
                    deleteAirportIconImage = Pair(
                        viewModel.bottomSheetState.deleteAirportImageUrl,
                        viewModel.bottomSheetState.deleteAirportImageTint
                    ),
                    savedAirports = if (viewModel.bottomSheetState.savedAirportsToShow.isNotEmpty()) AirportGroup(
                        "Saved Airports",
                        viewModel.bottomSheetState.savedAirportsToShow
                    ) else {
                        null
                    },
                    recentAirports = if (viewModel.bottomSheetState.recentAirportsToShow.isNotEmpty()) AirportGroup(
                        "Recent Airports",
                        viewModel.bottomSheetState.recentAirportsToShow
                    ) else null,
                    nearbyAirports = if (viewModel.bottomSheetState.nearbyAirportsToShow.isNotEmpty()) AirportGroup(
                        "Nearby Airports",
                        viewModel.bottomSheetState.nearbyAirportsToShow
                    ) else null,
                    resultAirports = if (viewModel.bottomSheetState.resultAirports.isNotEmpty()) AirportGroup(
                        "Results",
                        viewModel.bottomSheetState.resultAirports
                    ) else null,
                    zeroResultAirportsCopy = viewModel.bottomSheetState.zeroResultsCopy,
                    saveAirportClicked = SaveAirportAction(viewModel),
                    deleteAirportClicked = DeleteAirportAction(viewModel),
                    onAirportSelect = { selectedAirport -> airportSelected(selectedAirport) })
            }
        } else {
        }
    }
}
