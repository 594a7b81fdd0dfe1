/*
 * Serves the call-us destination as a composable taking a NavBackStackEntry; invoking it composes
 * CallUsScreen as the content lambda of RequireSignedInUser.
 */
package com.dalbevan.app2.rootapp

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dalbevan.app2.misc.AppUserManagerService
import com.dalbevan.app2.screens.AppLevelAction
import com.dalbevan.app2.screens.loggedin.callus.CallUsScreen
import com.dalbevan.app2.screens.loggedout.signin.RequireSignedInUser

/**
 * Constructor values are held for the instance's life, so every invocation reuses the same nav
 * controller, user service and action handler.
 */
class AppRouterCallUsRoute(
    private val navController: NavHostController,
    private val appUserManagerService: AppUserManagerService,
    private val navigationEventHandler: (AppLevelAction) -> Unit,
): @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(navBackStackEntry: NavBackStackEntry) {
        RequireSignedInUser(navController, appUserManagerService) {
            CallUsScreen(
                navigationEventHandler,
            )
        }
    }
}
