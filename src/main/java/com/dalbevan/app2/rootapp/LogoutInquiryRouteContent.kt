/*
 * Shows the logout confirmation dialog for its route. The first callback logs the user out and
 * then opens sign-in. The second callback only leaves the dialog.
 */
package com.dalbevan.app2.rootapp

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dalbevan.app2.misc.AppUserManagerService
import com.dalbevan.app2.screens.dialogs.LogoutInquiryDialogScreen

class LogoutInquiryRouteContent(private val navController: NavHostController, private val appUserManagerService: AppUserManagerService) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        LogoutInquiryDialogScreen(
            {
                // The logout call happens before navigating, and false is passed through
                // unchanged.
                appUserManagerService.logOut(false)
                navController.navigate("dalbevan://signin") {
                    // Clear the back stack down to the dashboard, keeping it
                    popUpTo("dalbevan://dashboard") {
                        // With inclusive false the stack ends as dashboard then sign-in, so
                        // pressing back on sign-in returns to the dashboard.
                        inclusive = false
                    }
                }
            },
            {
                // Cancelling navigates up without logging out.
                navController.navigateUp()
            }
        )
    }
}
