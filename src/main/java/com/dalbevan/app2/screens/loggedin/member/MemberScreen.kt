/*
 * Shows the member page: hands the caller's app-level action callback to the Hilt-provided view
 * model, triggers the member page load behind a flag kept on the user manager service, then draws
 * everything through TypicalScreen with a transparent top bar.
 */
package com.dalbevan.app2.screens.loggedin.member

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.ui.graphics.Color
import com.dalbevan.app2.misc.TypicalScreen
import com.dalbevan.app2.screens.AppLevelAction
import com.dalbevan.app2.screens.SduiPageType

@Composable
fun MemberScreen(
    appLevelActionEvent: (appLevelAction: AppLevelAction) -> Unit,
    viewModel: MemberScreenViewModel = hiltViewModel()
) {
    // Assigned on every recomposition, so the view model always calls the newest callback it was
    // given.
    viewModel.appLevelActionEvent = appLevelActionEvent

    // Load the member page only once per session
    if (!viewModel.appUserManagerService.memberScreenIsLoaded) {
        viewModel.appUserManagerService.memberScreenIsLoaded = true
        viewModel.initialize(SduiPageType.Member)
    }

    TypicalScreen(viewModel, topAppBarBackgroundColor = Color.Transparent)
}
