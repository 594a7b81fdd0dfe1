/*
 * Gates the view-all-news content behind sign-in and forwards app-level actions through the
 * supplied handler. The back stack entry is not read.
 */
package com.dalbevan.app2.rootapp

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dalbevan.app2.misc.AppUserManagerService
import com.dalbevan.app2.screens.AppLevelAction
import com.dalbevan.app2.screens.loggedout.signin.RequireSignedInUser

/**
 * Wrapper that takes navigationEventHandler for signed-in routes
 */
internal class SignedInRouteWithNavHandler(
    private val navController: NavHostController,
    private val appUserManagerService: AppUserManagerService,
    private val navigationEventHandler: (AppLevelAction) -> Unit
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        // Require signed-in user before showing signed-in content
        RequireSignedInUser(
            navController = navController,
            appUserManagerService = appUserManagerService
        ) {
            // Builds the content object with the handler and calls it at once, since the trailing
            // parentheses invoke its invoke operator inside this composition.
            ViewAllNewsContent(navigationEventHandler)()
        }
    }
}
