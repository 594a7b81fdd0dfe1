/*
 * Renders WebToCaseScreen as a callable composable object, forwarding the action handler and a
 * callback that accepts a snack-bar message string.
 */
package com.dalbevan.app2.rootapp

import androidx.compose.runtime.Composable
import com.dalbevan.app2.screens.AppLevelAction
import com.dalbevan.app2.screens.loggedin.webToCase.WebToCaseScreen

internal class WebToCaseContent(
    private val navigationEventHandler: (value: AppLevelAction) -> Unit,
    private val snackBarEvent: (String) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // snackBarEvent is passed by name, so it reaches the matching parameter whatever its
        // position in WebToCaseScreen.
        WebToCaseScreen(navigationEventHandler, snackBarEvent = snackBarEvent)
    }
}
