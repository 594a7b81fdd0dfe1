/*
 * Navigation route body for stay details that wraps the screen in RequireSignedInUser, passing it
 * the nav controller and user manager service held by this object.
 */
package com.dalbevan.app2.rootapp

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dalbevan.app2.misc.AppUserManagerService
import com.dalbevan.app2.screens.AppLevelAction
import com.dalbevan.app2.screens.loggedout.signin.RequireSignedInUser

internal class InspiratoStayDetailsEntry(
    private val navController: NavHostController,
    private val appUserManagerService: AppUserManagerService,
    private val navigationEventHandler: (value: AppLevelAction) -> Unit
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        // The content object is built inside the lambda, so the screen appears only when
        // RequireSignedInUser composes that content.
        RequireSignedInUser(
            navController, appUserManagerService,
            content = { InspiratoStayDetailsContent(navigationEventHandler)() }
        )
    }
}
