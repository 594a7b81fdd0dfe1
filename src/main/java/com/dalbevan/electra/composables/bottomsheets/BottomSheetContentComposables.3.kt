package com.dalbevan.electra.composables.bottomsheets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

// The airport list container stacks up to four optional airport group sections inside a full-width column.
@Composable
fun AirportListContainer(
    selectedLoungeAirport: Pair<String, String>,
    loungeAirportListState: Pair<List<LoungeAirport>, HomeViewModel.DataState?>,
    favouriteAirportMappings: Pair<UserPreferredAirport, UserFavouriteAirport>,
    currentAirport: AirportGroup? = null,
    tier0: AirportGroup? = null,
    tier1: AirportGroup? = null,
    tier2: AirportGroup? = null,
    onAddAirportClicked: (String) -> Unit,
    onAirportClicked: (LoungeAirport) -> Unit,
    onExpandCollapseAirportGroup: (String) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each section animates in and out on its own, so a null group hides only that section.
        // During the exit animation the content is still composed while the group is already null,
        // so each section is passed a nullable group.
        AnimatedVisibility(
            visible = currentAirport != null
        ) {
            // Only the current-airport section receives onAirportClicked; the three tier sections
            // receive onAddAirportClicked instead.
            AirportListContainerSection1(
                group = currentAirport,
                selectedLoungeAirport = selectedLoungeAirport,
                loungeAirportListState = loungeAirportListState,
                favouriteAirportMappings = favouriteAirportMappings,
                onAirportClicked = onAirportClicked,
                onExpandCollapseAirportGroup = onExpandCollapseAirportGroup,
            )
        }

        // Sections appear in a fixed order of current airport, then tier0, tier1 and tier2,
        // whatever order the groups become non-null in.
        AnimatedVisibility(
            visible = tier0 != null
        ) {
            // All four sections share the same selection, list state and favourite mappings, so
            // they render from one consistent state.
            AirportListContainerSection2(
                group = tier0,
                selectedLoungeAirport = selectedLoungeAirport,
                loungeAirportListState = loungeAirportListState,
                favouriteAirportMappings = favouriteAirportMappings,
                onAddAirportClicked = onAddAirportClicked,
                onExpandCollapseAirportGroup = onExpandCollapseAirportGroup,
            )
        }

        AnimatedVisibility(
            visible = tier1 != null
        ) {
            AirportListContainerSection3(
                group = tier1,
                selectedLoungeAirport = selectedLoungeAirport,
                loungeAirportListState = loungeAirportListState,
                favouriteAirportMappings = favouriteAirportMappings,
                onAddAirportClicked = onAddAirportClicked,
                onExpandCollapseAirportGroup = onExpandCollapseAirportGroup,
            )
        }

        AnimatedVisibility(
            visible = tier2 != null
        ) {
            AirportListContainerSection4(
                group = tier2,
                selectedLoungeAirport = selectedLoungeAirport,
                loungeAirportListState = loungeAirportListState,
                favouriteAirportMappings = favouriteAirportMappings,
                onAddAirportClicked = onAddAirportClicked,
                onExpandCollapseAirportGroup = onExpandCollapseAirportGroup,
            )
        }
    }
}
