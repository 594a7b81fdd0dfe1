/*
 * Shows the price breakdown as a full-size, scrollable column on the surface_s2 colour, topped by
 * a short 40dp bar between spacers. Each element in the flow state's
 * priceBreakdownBottomSheetElements is drawn through PageStructure. Clicks go to the trip details
 * view model's elementClickEvent, and the flow view model is passed along with them.
 */
package com.dalbevan.app2.screens.loggedin.fly

import android.annotation.SuppressLint
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.dp
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues
import com.dalbevan.app2.misc.PageStructure
import com.dalbevan.electra.composables.Spacer24
import com.dalbevan.electra.composables.Spacer4
import com.dalbevan.electra.theme.LocalAmbientDalbeVanColors

/**
 * The Scaffold content lambda ignores its padding argument, so that lint warning is suppressed;
 * the column applies insets itself.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun PriceBreakdownBottomSheet(
    searchTripDetailsViewModel: SearchTripDetailsViewModel = hiltViewModel(),
    searchFlowViewModel: FlySearchFlowViewModel
) {
    Scaffold {
        // Padding comes after verticalScroll, so the inset space belongs to the scrolled content
        // and scrolls with it.
        Column(
            Modifier
                .fillMaxSize()
                .background(LocalAmbientDalbeVanColors.current.surface_s2)
                .verticalScroll(rememberScrollState())
                // Pads for the navigation bar (start, end and bottom, not top)
                .composed {
                    // rememberInsetsPaddingValues is a composable call, so it runs inside composed
                    // to be usable while the modifier is built.
                    padding(rememberInsetsPaddingValues(LocalWindowInsets.current.navigationBars, true, false, true, true))
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer4()
            Divider(
                modifier = Modifier.width(40.dp),
                thickness = 4.dp
            )
            Spacer24()
            // Elements are drawn in list order; an empty list leaves only the bar and spacers.
            searchFlowViewModel.state.priceBreakdownBottomSheetElements.forEach { pageElement ->
                PageStructure(pageElement, searchTripDetailsViewModel.elementClickEvent, true, navBarAdjacent = true, searchFlowViewModel)
            }
        }
    }
}
