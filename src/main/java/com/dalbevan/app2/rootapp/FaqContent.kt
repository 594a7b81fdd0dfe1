/*
 * Renders FAQScreen as a callable composable object, giving it the constructor's handler for
 * app-level actions.
 */
package com.dalbevan.app2.rootapp

import androidx.compose.runtime.Composable
import com.dalbevan.app2.screens.AppLevelAction
import com.dalbevan.app2.screens.loggedin.faq.FAQScreen

internal class FaqContent(
    private val navigationEventHandler: (value: AppLevelAction) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        FAQScreen(navigationEventHandler)
    }
}
