package com.dalbevan.app2.rootapp

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.dalbevan.app2.screens.loggedin.fly.FlySearchFlowViewModel
import com.dalbevan.app2.screens.loggedin.fly.PriceBreakdownBottomSheet
import com.dalbevan.app2.screens.loggedin.fly.SearchTripDetailsViewModel

/**
 * Matches a (ColumnScope, NavBackStackEntry) content shape. The sheet draws on nothing but the
 * view models given here; clicks in it go to the trip details page's view model.
 */
class AppRouterPriceBreakdownSheet(
    private val searchFlowViewModel: FlySearchFlowViewModel,
    private val searchTripDetailsViewModel: SearchTripDetailsViewModel,
) : @Composable (ColumnScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope, navBackStackEntry: NavBackStackEntry) {
        PriceBreakdownBottomSheet(
            searchTripDetailsViewModel = searchTripDetailsViewModel,
            searchFlowViewModel = searchFlowViewModel,
        )
    }
}
