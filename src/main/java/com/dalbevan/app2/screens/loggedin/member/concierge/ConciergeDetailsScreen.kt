/*
 * Hooks the app-level action callback into the Hilt-provided Concierge view model, then renders it
 * through the shared TypicalScreen layout.
 */
package com.dalbevan.app2.screens.loggedin.member.concierge

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import com.dalbevan.app2.misc.TypicalScreen
import com.dalbevan.app2.screens.AppLevelAction

@Composable
fun ConciergeDetailsScreen(
    appLevelActionEvent: (AppLevelAction) -> Unit,
    model: ConciergeDetailsViewModel = hiltViewModel(),
) {
    // Assigned on every recomposition, so the model always holds the latest callback.
    model.appLevelActionEvent = appLevelActionEvent

    TypicalScreen(
        viewModel = model,
    )
}
