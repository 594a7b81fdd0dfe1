/*
 * Shows the forgot-password success screen for its route, wrapped in RequiredSignedOutUser with
 * the shared controller and user service. Its single callback leaves the flow by popping back
 * through the sign-in entry.
 */
package com.dalbevan.app2.rootapp

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dalbevan.app2.misc.AppUserManagerService
import com.dalbevan.app2.screens.loggedout.ForgotPasswordSuccessScreen
import com.dalbevan.app2.screens.loggedout.RequiredSignedOutUser

class SignedOutRouteContent(
    private val navController: NavHostController,
    private val appUserManagerService: AppUserManagerService
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        RequiredSignedOutUser(
            navController,
            appUserManagerService
        ) {
            // Because inclusive is true, the sign-in entry is removed along with everything above
            // it, so the destination below sign-in becomes current.
            ForgotPasswordSuccessScreen(
                {
                    navController.popBackStack("dalbevan://signin", inclusive = true)
                },
                "Forgot Password Successful Screen Title"
            )
        }
    }
}
