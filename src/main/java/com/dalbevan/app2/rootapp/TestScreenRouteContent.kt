/*
 * Supplies the test destination inside RequireSignedInUser, showing TestScreen with the controller
 * and a page title read from the route arguments.
 */
package com.dalbevan.app2.rootapp

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dalbevan.app2.misc.AppUserManagerService
import com.dalbevan.app2.screens.loggedin.TestScreen
import com.dalbevan.app2.screens.loggedout.signin.RequireSignedInUser

class TestScreenRouteContent(
    private val navController: NavHostController,
    private val appUserManagerService: AppUserManagerService,
) :
    @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(it: NavBackStackEntry) {
        RequireSignedInUser(
            navController,
            appUserManagerService,
        ) {
            // A null arguments bundle or an absent pageTitle key falls back to the fixed default
            // title.
            val pageTitle = it.arguments?.getString("pageTitle") ?: "Hardcoded Title"
            TestScreen(navController, pageTitle)
        }
    }
}
