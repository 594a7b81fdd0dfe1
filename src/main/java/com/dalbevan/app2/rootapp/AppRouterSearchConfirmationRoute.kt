/*
 * Serves the search confirmation destination: invoking the instance composes
 * SearchConfirmationScreen inside RequireSignedInUser with the shared flight search flow view
 * model. Its forward and back actions are built from the held context, nav controller and user
 * service, so this route decides where the screen leads next.
 */
package com.dalbevan.app2.rootapp

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dalbevan.app2.misc.AppUserManagerService
import com.dalbevan.app2.screens.AppLevelAction
import com.dalbevan.app2.screens.loggedin.fly.FlySearchFlowViewModel
import com.dalbevan.app2.screens.loggedin.fly.SearchConfirmationScreen
import com.dalbevan.app2.screens.loggedout.signin.RequireSignedInUser

class AppRouterSearchConfirmationRoute(
    private val context: Context,
    private val navController: NavHostController,
    private val appUserManagerService: AppUserManagerService,
    private val searchFlowViewModel: FlySearchFlowViewModel,
    private val navigationEventHandler: (AppLevelAction) -> Unit,
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(navBackStackEntry: NavBackStackEntry) {
        RequireSignedInUser(navController, appUserManagerService) {
            SearchConfirmationScreen(
                navigationEventHandler,
                searchFlowViewModel = searchFlowViewModel,
                action = NavigateToMyTrips(context, navController, appUserManagerService),
                back = NavigateToDashboard(navController),
            )
        }
    }
}
