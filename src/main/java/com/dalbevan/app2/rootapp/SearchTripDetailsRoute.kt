/*
 * Connects the trip details screen to its two payment choices. Pay now pushes the payment route on
 * top of details. Pay later goes straight to confirmation.
 */
package com.dalbevan.app2.rootapp

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.dalbevan.app2.screens.AppLevelAction
import com.dalbevan.app2.screens.loggedin.fly.FlySearchFlowViewModel
import com.dalbevan.app2.screens.loggedin.fly.SearchTripDetailsScreen

@Composable
@Suppress("FunctionName")
fun SearchTripDetailsRoute(
    navigationEventHandler: (AppLevelAction) -> Unit,
    searchFlowViewModel: FlySearchFlowViewModel,
    navController: NavHostController,
    ) {
    // Pay now keeps details on the stack beneath payment, while pay later pops details and every
    // other entry above the dashboard.
    SearchTripDetailsScreen(
        navigationEventHandler = navigationEventHandler,
        searchFlowViewModel = searchFlowViewModel,
        onPayNow = NavigateToSearchPayment(navController = navController),
        onPayLater = NavigateToSearchConfirmation(navController = navController)
    )
}
