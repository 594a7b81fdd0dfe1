/*
 * Supplies the add/edit pet destination: invoked as a composable with the current back stack
 * entry, it hands RequireSignedInUser the controller, the user manager and a content block that
 * reads the passengerId argument and shows AddEditPetScreen with the shared search view model and
 * the action handler.
 */
package com.dalbevan.app2.rootapp

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dalbevan.app2.misc.AppUserManagerService
import com.dalbevan.app2.screens.AppLevelAction
import com.dalbevan.app2.screens.loggedin.fly.FlySearchFlowViewModel
import com.dalbevan.app2.screens.loggedin.passengers.AddEditPetScreen
import com.dalbevan.app2.screens.loggedout.signin.RequireSignedInUser

class AddEditPetRouteContent(
    private val navController: NavHostController,
    private val appUserManagerService: AppUserManagerService,
    private val navigationEventHandler: (AppLevelAction) -> Unit,
    private val searchFlowViewModel: FlySearchFlowViewModel,
) :
    @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        RequireSignedInUser(
            navController,
            appUserManagerService,
        ) {
            // A null arguments bundle or an absent key gives an empty id, never null.
            val passengerId = backStackEntry.arguments?.getString("passengerId") ?: ""
            AddEditPetScreen(
                navigationEventHandler,
                searchFlowViewModel = searchFlowViewModel,
                id = passengerId,
            )
        }
    }
}
