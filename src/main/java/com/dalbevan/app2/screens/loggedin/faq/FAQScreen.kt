/*
 * Shows the FAQ page through TypicalScreen with a top app bar, with its view model supplying the
 * content.
 */
package com.dalbevan.app2.screens.loggedin.faq

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import com.dalbevan.app2.misc.TypicalScreen
import com.dalbevan.app2.screens.AppLevelAction

@Composable
fun FAQScreen(
    appLevelActionEvent: (event: AppLevelAction) -> Unit,
    viewModel: FAQViewModel = hiltViewModel(),
) {
    // Assigned on every recomposition, so the view model keeps the callback from the latest
    // composition.
    viewModel.appLevelActionEvent = appLevelActionEvent

    TypicalScreen(
        viewModel,
        hasTopAppBar = true
    )
}
