/*
 * Shows the membership inquiry dialog for its route. Its close callback pops the current entry,
 * and the injected snackbar callback is passed straight through to the dialog.
 */
package com.dalbevan.app2.rootapp

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dalbevan.app2.screens.dialogs.MembershipIquiryDialogScreen

class MembershipInquiryRouteContent(private val snackBarEvent: (text: String) -> Unit, private val navController: NavHostController) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        MembershipIquiryDialogScreen(
            {
                navController.popBackStack()
            },
            snackBarEvent
        )
    }
}
