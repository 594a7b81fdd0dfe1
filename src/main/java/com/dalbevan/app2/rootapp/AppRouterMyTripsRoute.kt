/*
 * Serves the my-trips destination: invoking the instance composes MyTripsScreen inside
 * RequireSignedInUser, passing the shared flight search flow view model and a home-button
 * callback. That callback reuses the held nav controller to route to the fly screen, so home
 * navigation goes through screenRouteAction rather than through navigationEventHandler.
 */
package com.dalbevan.app2.rootapp

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dalbevan.app2.misc.AppUserManagerService
import com.dalbevan.app2.screens.AppLevelAction
import com.dalbevan.app2.screens.loggedin.fly.FlySearchFlowViewModel
import com.dalbevan.app2.screens.loggedin.myTrips.MyTripsScreen
import com.dalbevan.app2.screens.loggedout.signin.RequireSignedInUser

class AppRouterMyTripsRoute(
    private val context: Context,
    private val navController: NavHostController,
    private val appUserManagerService: AppUserManagerService,
    private val searchFlowViewModel: FlySearchFlowViewModel,
    private val navigationEventHandler: (AppLevelAction) -> Unit,
): @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(navBackStackEntry: NavBackStackEntry) {
        RequireSignedInUser(navController, appUserManagerService) {
            MyTripsScreen(
                navigationEventHandler,
                searchFlowViewModel = searchFlowViewModel,
                onHomeButtonClicked = {
                    screenRouteAction(
                        navController,
                        AppLevelAction.ScreenRoute("dalbevan://fly"),
                    )
                },
            )
        }
    }
}
