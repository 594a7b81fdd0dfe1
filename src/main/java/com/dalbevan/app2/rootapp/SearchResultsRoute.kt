/*
 * Wires the search results screen to the navController. Selecting a result goes to
 * AppRouterSearchTripDetailsNavigation, and starting over from the top goes to
 * AppRouterNavigateUp, both built on the same controller. All other app-level actions pass through
 * navigationEventHandler.
 */
package com.dalbevan.app2.rootapp

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.dalbevan.app2.screens.AppLevelAction
import com.dalbevan.app2.screens.loggedin.fly.FlySearchFlowViewModel
import com.dalbevan.app2.screens.loggedin.fly.SearchResultsScreen

@Composable
@Suppress("FunctionName")
fun SearchResultsRoute(
    navigationEventHandler: (AppLevelAction) -> Unit,
    searchFlowViewModel: FlySearchFlowViewModel,
    navController: NavHostController,
    ) {
    SearchResultsScreen(
        navigationEventHandler = navigationEventHandler,
        searchFlowViewModel = searchFlowViewModel,
        selectAction = AppRouterSearchTripDetailsNavigation(navController),
        onStartOverFromTop = AppRouterNavigateUp(navController),
    )
}
