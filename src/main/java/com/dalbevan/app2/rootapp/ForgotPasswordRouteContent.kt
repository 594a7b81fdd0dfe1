/*
 * Supplies the forgot-password destination, composed inside RequiredSignedOutUser with the
 * controller and user manager; the screen's return callback pops this entry, and success navigates
 * onward while trimming the stack.
 */
package com.dalbevan.app2.rootapp

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dalbevan.app2.misc.AppUserManagerService
import com.dalbevan.app2.screens.AppLevelAction
import com.dalbevan.app2.screens.loggedout.ForgotPasswordScreen
import com.dalbevan.app2.screens.loggedout.RequiredSignedOutUser

class ForgotPasswordRouteContent(
    private val navController: NavHostController,
    private val appUserManagerService: AppUserManagerService,
    private val navigationEventHandler: (AppLevelAction) -> Unit,
) :
    @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(it: NavBackStackEntry) {
        RequiredSignedOutUser(navController, appUserManagerService) {
            ForgotPasswordScreen(
                return_ = {
                    navController.popBackStack()
                },
                onSuccess = {
                    navController.navigate("dalbevan://forgotpasswordsuccessful") {
                        // Pops the entries above sign-in before pushing the success route, so back
                        // from the success screen lands on sign-in rather than on this form.
                        popUpTo("dalbevan://signin")
                    }
                },
                navigationEventHandler = navigationEventHandler,
            )
        }
    }
}
