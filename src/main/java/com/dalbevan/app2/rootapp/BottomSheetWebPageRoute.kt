/*
 * Renders a web page in a bottom sheet route, taking the target from the "url" argument. Because
 * ColumnScope is the first parameter, an instance can stand in for a lambda with a ColumnScope
 * receiver.
 */
package com.dalbevan.app2.rootapp

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dalbevan.app2.screens.SubPageWebBrowserScreen

/**
 * Wrapper for bottom sheet web page routes
 */
internal class BottomSheetWebPageRoute(
    private val navController: NavHostController,
    private val context: android.content.Context
) : @Composable (ColumnScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope, backStackEntry: NavBackStackEntry) {
        // An absent argument becomes an empty string, so the screen always gets a non-null url.
        val encodedUrl = backStackEntry.arguments?.getString("url") ?: ""
        SubPageWebBrowserScreen(
            url = encodedUrl,
            onNavigateUp = { navController.navigateUp() },
            onWebPageAction = { action ->
                handleWebPageAction(context, action)
            }
        )
    }
}
