/*
 * Renders ViewAllNewsScreen as a callable composable object, handing it the constructor's handler
 * so the screen can emit app-level actions.
 */
package com.dalbevan.app2.rootapp

import androidx.compose.runtime.Composable
import com.dalbevan.app2.screens.AppLevelAction
import com.dalbevan.app2.screens.loggedin.member.ViewAllNewsScreen

internal class ViewAllNewsContent(
    private val navigationEventHandler: (value: AppLevelAction) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ViewAllNewsScreen(navigationEventHandler)
    }
}
