package com.dalbevan.app2.rootapp

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dalbevan.app2.misc.AppUserManagerService
import com.dalbevan.app2.screens.AppLevelAction
import com.dalbevan.app2.screens.loggedin.home.HomeScreen
import com.dalbevan.app2.screens.loggedout.signin.RequireSignedInUser

class SignInRouteContent(
    private val navController: NavHostController,
    private val appUserManagerService: AppUserManagerService,
    private val navigationEventHandler: (AppLevelAction) -> Unit
) {

    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        // HomeScreen renders only inside the RequireSignedInUser gate, which gets navController
        // and appUserManagerService. Its app-level actions go straight to navigationEventHandler.
        RequireSignedInUser(
            navController,
            appUserManagerService
        ) {
            HomeScreen(
                navigationEventHandler = navigationEventHandler
            )
        }
    }
}
