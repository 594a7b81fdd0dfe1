/*
 * Composes the fly screen for a back stack entry, wrapped in a signed-in check. The controller,
 * user service, callbacks and view model are fixed at construction and reused on every
 * composition. A search from the screen navigates to the search results route.
 */
package com.dalbevan.app2.rootapp

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dalbevan.app2.misc.AppUserManagerService
import com.dalbevan.app2.screens.AppLevelAction
import com.dalbevan.app2.screens.loggedin.fly.FlyScreen
import com.dalbevan.app2.screens.loggedin.fly.FlySearchFlowViewModel
import com.dalbevan.app2.screens.loggedout.signin.RequireSignedInUser

class AppRouterSignedInContent(
    private val navController: NavHostController,
    private val appUserManagerService: AppUserManagerService,
    private val navigationEventHandler: (AppLevelAction) -> Unit,
    private val searchFlowViewModel: FlySearchFlowViewModel,
    private val snackBarEvent: (String) -> Unit
) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        // RequireSignedInUser receives the controller and user service and decides whether the
        // FlyScreen content is shown.
        RequireSignedInUser(navController, appUserManagerService) {
            // The other callbacks and the view model are forwarded unchanged.
            FlyScreen(
                navigationEventHandler = navigationEventHandler,
                searchFlowViewModel = searchFlowViewModel,
                searchAction = {
                    navController.navigate("dalbevan://searchResults")
                },
                snackBarEvent = snackBarEvent
            )
        }
    }
}
