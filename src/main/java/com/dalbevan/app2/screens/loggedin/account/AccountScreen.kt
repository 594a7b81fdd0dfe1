package com.dalbevan.app2.screens.loggedin.account

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.hilt.navigation.compose.hiltViewModel
import com.dalbevan.app2.misc.TypicalScreen
import com.dalbevan.app2.screens.AppLevelAction

@Composable
fun AccountScreen(
    appLevelActionEvent: (AppLevelAction) -> Unit,
    viewModel: AccountScreenViewModel = hiltViewModel()
) {
    viewModel.appLevelActionEvent = appLevelActionEvent

    // Reload the page when the account screen has been marked as not loaded
    if (!viewModel.appUserManagerService.accountScreenIsLoaded) {
        // refreshPage sets the flag back to true, so this runs once per clearing of the flag
        // rather than on every recomposition.
        viewModel.refreshPage()
    }

    TypicalScreen(
        viewModel = viewModel,
        pageBackgroundColor = Color.Transparent,
    )
}
