/*
 * Renders NewsDetailsScreen as a callable composable object, taking the news id from the
 * back-stack entry it was built with and forwarding the action handler.
 */
package com.dalbevan.app2.rootapp

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.dalbevan.app2.screens.AppLevelAction
import com.dalbevan.app2.screens.loggedin.member.NewsDetailsScreen

internal class NewsDetailsContent(
    private val navigationEventHandler: (value: AppLevelAction) -> Unit,
    private val backStackEntry: NavBackStackEntry
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // newsId is the entry's "id" string argument, or null when the entry has no arguments
        // bundle or no such key.
        NewsDetailsScreen(
            navigationEventHandler,
            newsId = backStackEntry.arguments?.getString("id")
        )
    }
}
