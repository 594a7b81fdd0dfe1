/*
 * Shows the passenger selection screen once the sign-in gate composes its content. The route reads
 * nothing from the back stack entry. The screen's flight search state comes only from the view
 * model given at construction, and the actions it raises go to the navigation handler.
 */
package com.dalbevan.app2.rootapp

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dalbevan.app2.misc.AppUserManagerService
import com.dalbevan.app2.screens.AppLevelAction
import com.dalbevan.app2.screens.loggedin.fly.FlySearchFlowViewModel
import com.dalbevan.app2.screens.loggedin.passengers.SelectPassengersScreen
import com.dalbevan.app2.screens.loggedout.signin.RequireSignedInUser

/**
 * Wrapper for Select Passengers route (requires sign-in)
 */
internal class SelectPassengersRoute(
    private val navController: NavHostController,
    private val appUserManagerService: AppUserManagerService,
    private val navigationEventHandler: (AppLevelAction) -> Unit,
    private val searchFlowViewModel: FlySearchFlowViewModel
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        // Require user to be signed in before allowing passenger flow
        RequireSignedInUser(
            navController = navController,
            appUserManagerService = appUserManagerService
        ) {
            // This takes the same view model and handler types as the add/edit passenger route, so
            // one caller can hand both routes the same instances.
            SelectPassengersScreen(
                navigationEventHandler = navigationEventHandler,
                searchFlowViewModel = searchFlowViewModel
            )
        }
    }
}
