/*
 * Opens a titled in-app browser for the customer search page, composed only through the sign-in
 * gate. The url arrives percent-encoded in the navigation arguments and is decoded before display.
 * Navigating up pops this route, and page actions go to the shared handleWebPageAction with the
 * stored context.
 */
package com.dalbevan.app2.rootapp

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dalbevan.app2.misc.AppUserManagerService
import com.dalbevan.app2.screens.SubPageWebBrowserScreen
import com.dalbevan.app2.screens.loggedout.signin.RequireSignedInUser

/**
 * Wrapper for Search by Customer route - requires signed-in user
 */
internal class SearchByCustomerRoute(
    private val context: android.content.Context,
    private val navController: NavHostController,
    private val appUserManagerService: AppUserManagerService
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        // Require signed-in user before showing search by customer browser
        RequireSignedInUser(
            navController = navController,
            appUserManagerService = appUserManagerService
        ) {
            val encodedUrl = backStackEntry.arguments!!.getString("url")
            // Uri.decode turns escapes back into characters, so "a%20b" becomes "a b" and the
            // browser gets the plain address.
            val url = Uri.decode(encodedUrl)
            SubPageWebBrowserScreen(
                url = url,
                title = "Search by Customer",
                onNavigateUp = { navController.navigateUp() },
                onWebPageAction = { action ->
                    handleWebPageAction(context, action)
                }
            )
        }
    }
}
