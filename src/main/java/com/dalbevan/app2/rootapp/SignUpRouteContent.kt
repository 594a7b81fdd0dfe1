/*
 * Builds the sign-up route's content by wrapping the sign-up screen in RequiredSignedOutUser,
 * which gets the same controller and user service. Choosing sign-in pops back to the dashboard,
 * document links open through inAppBrowserAction, and app-level actions go to the injected
 * handler.
 */
package com.dalbevan.app2.rootapp

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dalbevan.app2.misc.AppUserManagerService
import com.dalbevan.app2.screens.AppLevelAction
import com.dalbevan.app2.screens.loggedout.RequiredSignedOutUser
import com.dalbevan.app2.screens.loggedout.signup.SignUpScreen

class SignUpRouteContent (
    private val navController: NavHostController,
    private val appUserManagerService: AppUserManagerService,
    private val navigationEventHandler: (AppLevelAction) -> Unit) {

    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        RequiredSignedOutUser(
            navController,
            appUserManagerService
        ) {
            // Choosing sign-in pops every entry above the dashboard, including this sign-up entry,
            // and keeps the dashboard.
            SignUpScreen(
                onSignInSelected = {
                    navController.popBackStack("dalbevan://dashboard", inclusive = false)
                },
                { documentUrl -> inAppBrowserAction(documentUrl, navController ) },
                navigationEventHandler = navigationEventHandler
            )
        }
    }
}
