/*
 * Renders ConciergeDetailsScreen as a callable composable object, handing it the constructor's
 * handler so the screen can emit app-level actions.
 */
package com.dalbevan.app2.rootapp

import androidx.compose.runtime.Composable
import com.dalbevan.app2.screens.AppLevelAction
import com.dalbevan.app2.screens.loggedin.member.concierge.ConciergeDetailsScreen

internal class ConciergeDetailsContent(
    private val navigationEventHandler: (value: AppLevelAction) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ConciergeDetailsScreen(navigationEventHandler)
    }
}
