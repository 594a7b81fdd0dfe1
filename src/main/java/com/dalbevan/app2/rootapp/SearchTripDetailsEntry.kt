/*
 * Entry point for the trip details destination. It wraps SearchTripDetailsRoute in
 * RequireSignedInUser with the same navController and appUserManagerService. The flow view model
 * passed in is handed to the route unchanged, so details work on whichever instance the caller
 * supplies.
 */
package com.dalbevan.app2.rootapp

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.dalbevan.app2.misc.AppUserManagerService
import com.dalbevan.app2.screens.AppLevelAction
import com.dalbevan.app2.screens.loggedin.fly.FlySearchFlowViewModel
import com.dalbevan.app2.screens.loggedout.signin.RequireSignedInUser

@Composable
@Suppress("FunctionName")
fun SearchTripDetailsEntry(
    navController: NavHostController,
    appUserManagerService: AppUserManagerService,
    navigationEventHandler: (AppLevelAction) -> Unit,
    searchFlowViewModel: FlySearchFlowViewModel,
    ) {
    // The details route appears only when RequireSignedInUser renders its content lambda.
    RequireSignedInUser(
        navController = navController,
        appUserManagerService = appUserManagerService,
        content = {
            SearchTripDetailsRoute(
                navigationEventHandler = navigationEventHandler,
                searchFlowViewModel = searchFlowViewModel,
                navController = navController
            )
        })
}
