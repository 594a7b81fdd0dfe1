/*
 * Navigation route body for news details that wraps the screen in RequireSignedInUser, passing it
 * the nav controller and user manager service held by this object.
 */
package com.dalbevan.app2.rootapp

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dalbevan.app2.misc.AppUserManagerService
import com.dalbevan.app2.screens.AppLevelAction
import com.dalbevan.app2.screens.loggedout.signin.RequireSignedInUser

internal class NewsDetailsEntry(
    private val navController: NavHostController,
    private val appUserManagerService: AppUserManagerService,
    private val navigationEventHandler: (value: AppLevelAction) -> Unit
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        // Unlike the other routes here, the back-stack entry is forwarded to the content so the
        // screen can read its route arguments; it composes only when the gate runs the lambda.
        RequireSignedInUser(
            navController, appUserManagerService,
            content = { NewsDetailsContent(navigationEventHandler, backStackEntry)() }
        )
    }
}
