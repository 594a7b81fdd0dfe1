package com.dalbevan.app2.rootapp

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.dalbevan.app2.screens.loggedin.fly.FlySearchFlowViewModel
import com.dalbevan.app2.screens.loggedin.fly.PriceBreakdownBottomSheet

/**
 * Matches a (ColumnScope, NavBackStackEntry) content shape. The sheet draws on nothing but the
 * view model given here.
 */
class AppRouterPriceBreakdownSheet(
    private val searchFlowViewModel: FlySearchFlowViewModel,
) : @Composable (ColumnScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope, navBackStackEntry: NavBackStackEntry) {
        PriceBreakdownBottomSheet(
            searchFlowViewModel = searchFlowViewModel,
        )
    }
}
