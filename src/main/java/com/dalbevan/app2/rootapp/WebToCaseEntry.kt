/*
 * Navigation route body for the web-to-case destination that wraps the screen in
 * RequireSignedInUser, passing it the nav controller and user manager service held by this object.
 */
package com.dalbevan.app2.rootapp

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dalbevan.app2.misc.AppUserManagerService
import com.dalbevan.app2.screens.AppLevelAction
import com.dalbevan.app2.screens.loggedout.signin.RequireSignedInUser

internal class WebToCaseEntry(
    private val navController: NavHostController,
    private val appUserManagerService: AppUserManagerService,
    private val navigationEventHandler: (value: AppLevelAction) -> Unit,
    private val snackBarEvent: (String) -> Unit
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        // Both the action handler and the snack-bar callback are threaded into the content, which
        // is built only when RequireSignedInUser runs the lambda.
        RequireSignedInUser(
            navController, appUserManagerService,
            content = { WebToCaseContent(navigationEventHandler, snackBarEvent = snackBarEvent)() }
        )
    }
}
