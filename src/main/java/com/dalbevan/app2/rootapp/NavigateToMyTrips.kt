/*
 * Sends the user to My Trips from anywhere in the graph. It first resets the service's
 * myTripsScreenIsLoaded flag, then unwinds the back stack to the graph's start destination, and
 * finally hands the My Trips route to screenRouteAction.
 */
package com.dalbevan.app2.rootapp

import android.content.Context
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import com.dalbevan.app2.misc.AppUserManagerService
import com.dalbevan.app2.screens.AppLevelAction

class NavigateToMyTrips(
    @Suppress("UNUSED_PARAMETER") context: Context,
    private val navController: NavHostController,
    private val appUserManagerService: AppUserManagerService

    ):
    ()->Unit {

    override fun invoke() {
        // Cleared before any navigation, so the flag already reads false when the new route is
        // shown.
        appUserManagerService.myTripsScreenIsLoaded = false

        // Clear the back stack down to the graph's start destination before routing to My Trips.
        navController.popBackStack(
            destinationId = navController.graph.findStartDestination().id, inclusive = false
        )
        screenRouteAction(
            navController = navController,
            screenRoute = AppLevelAction.ScreenRoute("dalbevan://myTrips")
        )
    }
}
