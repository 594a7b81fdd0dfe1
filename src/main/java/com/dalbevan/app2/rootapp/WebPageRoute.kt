/*
 * Shows a web page without any sign-in gate. It decodes the url argument and sends up-navigation
 * and page actions back through the stored controller and context.
 */
package com.dalbevan.app2.rootapp

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dalbevan.app2.screens.SubPageWebBrowserScreen

/**
 * Wrapper for web page routes (no user context needed)
 */
internal class WebPageRoute(
    private val navController: NavHostController,
    private val context: android.content.Context
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        // Escaped characters in the argument, such as %2F, are restored before the screen sees
        // them.
        val url = Uri.decode(backStackEntry.arguments!!.getString("url"))
        SubPageWebBrowserScreen(
            url = url,
            onNavigateUp = { navController.navigateUp() },
            onWebPageAction = { action ->
                handleWebPageAction(context, action)
            }
        )
    }
}
