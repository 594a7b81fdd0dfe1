/*
 * Shows the session-expired dialog for its route. When the dialog's callback runs, it returns to
 * the fly screen if that screen is on the back stack, and otherwise falls back to the dashboard.
 */
package com.dalbevan.app2.rootapp

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dalbevan.app2.screens.dialogs.FlyTabSessionExpiredDialogScreen

class FlyTabSessionExpiredRouteContent(private val navController: NavHostController) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        FlyTabSessionExpiredDialogScreen(
            {
                try {
                    // Throws when the fly destination is not on the back stack
                    navController.getBackStackEntry("dalbevan://fly")
                    // The lookup above succeeded, so this pop with inclusive false removes only
                    // the entries above fly and leaves fly current.
                    navController.popBackStack("dalbevan://fly", inclusive = false)
                } catch (e: IllegalArgumentException) {
                    // If the dashboard is missing too, popBackStack returns false and the stack is
                    // left unchanged.
                    navController.popBackStack("dalbevan://dashboard", inclusive = false)
                }
            }
        )
    }
}
