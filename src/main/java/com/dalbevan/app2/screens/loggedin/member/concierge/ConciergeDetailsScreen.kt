package com.dalbevan.app2.screens.loggedin.member.concierge

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dalbevan.app2.misc.TypicalScreen
import com.dalbevan.app2.screens.AppLevelAction

@Composable
fun ConciergeDetailsScreen(
    appLevelActionEvent: (AppLevelAction) -> Unit,
    model: ConciergeDetailsViewModel = viewModel(),
) {
    // Reassigned on every composition, so the model always calls the latest callback passed in.
    model.appLevelActionEvent = appLevelActionEvent

    TypicalScreen(
        viewModel = model,
    )
}
