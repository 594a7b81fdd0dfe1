/*
 * Shows the all-news page: passes the caller's action callback into the Hilt view model on each
 * composition and draws it with TypicalScreen, with a top app bar over a transparent page
 * background.
 */
package com.dalbevan.app2.screens.loggedin.member

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.ui.graphics.Color
import com.dalbevan.app2.misc.TypicalScreen
import com.dalbevan.app2.screens.AppLevelAction

@Composable
fun ViewAllNewsScreen(
    appLevelActionEvent: (appLevelAction: AppLevelAction) -> Unit,
    viewModel: ViewAllNewsViewModel = hiltViewModel()
) {
    viewModel.appLevelActionEvent = appLevelActionEvent
    TypicalScreen(viewModel, hasTopAppBar = true, pageBackgroundColor = Color.Transparent)
}
