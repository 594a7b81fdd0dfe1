/*
 * Supplies the sign-in and dashboard destinations. Sign-in wires each SignInScreen callback to one
 * navigation step: success pops back to an existing dashboard entry, sign-up, forgot-password and
 * in-or-up push their routes, and back finishes the activity. Dashboard shows HomeScreen through
 * RequireSignedInUser with the controller and user manager.
 */
package com.dalbevan.app2.rootapp

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dalbevan.app2.misc.AppUserManagerService
import com.dalbevan.app2.screens.AppLevelAction
import com.dalbevan.app2.screens.loggedin.home.HomeScreen
import com.dalbevan.app2.screens.loggedout.signin.RequireSignedInUser
import com.dalbevan.app2.screens.loggedout.signin.SignInScreen

class SignInRouteContent(
    private val navigationEventHandler: (AppLevelAction) -> Unit,
    private val navController: NavHostController,
    private val activity: Activity) :
    @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(it: NavBackStackEntry) {
        SignInScreen(
            onSignin = {
                navController.popBackStack("dalbevan://dashboard", false)
            },
            onSignUp = {
                navController.navigate("dalbevan://signup")
            }, onForgotPassword = {
                navController.navigate("dalbevan://forgotpassword")
            }, onBack = {
                activity.finish()
            },
            navigationEventHandler = navigationEventHandler,
            onInOrUpPressed = {
                navController.navigate("dalbevan://inorup")
            },
        )
    }
}

/**
 * Not a subtype of the composable function type, but its operator invoke still lets an instance be
 * called like one.
 */
class DashboardRouteContent(
    private val navController: NavHostController,
    private val appUserManagerService: AppUserManagerService,
    private val navigationEventHandler: (AppLevelAction) -> Unit
) {

    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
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
