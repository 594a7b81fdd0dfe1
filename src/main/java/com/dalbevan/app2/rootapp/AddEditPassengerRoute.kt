/*
 * Shows the add/edit passenger screen behind the sign-in gate, reading which passenger to edit
 * from the navigation arguments. The class is itself a composable function of a back stack entry,
 * so an instance can be handed to navigation in place of a lambda. Its constructor fields are
 * captured once and reused on every recomposition.
 */
package com.dalbevan.app2.rootapp

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dalbevan.app2.misc.AppUserManagerService
import com.dalbevan.app2.screens.AppLevelAction
import com.dalbevan.app2.screens.loggedin.fly.FlySearchFlowViewModel
import com.dalbevan.app2.screens.loggedin.passengers.AddEditPassengerScreen
import com.dalbevan.app2.screens.loggedout.signin.RequireSignedInUser

/**
 * Wrapper for Add/Edit Passenger route (requires sign-in)
 */
internal class AddEditPassengerRoute(
    private val navController: NavHostController,
    private val appUserManagerService: AppUserManagerService,
    private val navigationEventHandler: (AppLevelAction) -> Unit,
    private val searchFlowViewModel: FlySearchFlowViewModel
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        // Require user to be signed in before allowing passenger management
        RequireSignedInUser(
            navController = navController,
            appUserManagerService = appUserManagerService
        ) {
            // This is read inside the gated content, so it runs only when that content is
            // composed. A missing bundle or key gives an empty id rather than null.
            val encodedPassengerId = backStackEntry.arguments?.getString("passengerId") ?: ""
            AddEditPassengerScreen(
                navigationEventHandler = navigationEventHandler,
                searchFlowViewModel = searchFlowViewModel,
                selectedPassengerId = encodedPassengerId
            )
        }
    }
}
