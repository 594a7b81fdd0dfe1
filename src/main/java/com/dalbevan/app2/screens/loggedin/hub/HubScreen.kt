/*
 * Hands the caller's app-level action callback to the Hub ViewModel, then renders the shared
 * TypicalScreen from that ViewModel.
 */
package com.dalbevan.app2.screens.loggedin.hub

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel

import com.dalbevan.app2.misc.TypicalScreen
import com.dalbevan.app2.screens.AppLevelAction

@Composable
fun HubScreen(
    appLevelActionEvent: (AppLevelAction) -> Unit,
    viewModel: HubScreenViewModel = hiltViewModel(),
) {
    // Reassigned on every recomposition, so the ViewModel keeps the newest callback.
    viewModel.appLevelActionEvent = appLevelActionEvent

    TypicalScreen(
        viewModel = viewModel,
    )
}
