/*
 * Renders the account page as a header with the member's name and join year, then the
 * server-driven page body, all read from the view model. On every composition it hands the view
 * model the latest app-level action callback.
 */
package com.dalbevan.app2.screens.loggedin.account

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import androidx.hilt.navigation.compose.hiltViewModel
import com.dalbevan.app2.misc.TypicalScreen
import com.dalbevan.app2.screens.AppLevelAction
import com.dalbevan.electra.theme.WUTypography

@Composable
fun AccountScreen(
    appLevelActionEvent: (AppLevelAction) -> Unit,
    viewModel: AccountScreenViewModel = hiltViewModel()
) {
    viewModel.appLevelActionEvent = appLevelActionEvent

    // Reload the page when the account screen has been marked as not loaded
    if (!viewModel.appUserManagerService.accountScreenIsLoaded) {
        // refreshPage sets the flag back to true, so the next recomposition does not reload again
        // unless the flag is cleared elsewhere.
        viewModel.refreshPage()
    }

    // The member's name and membership year, read from the token's claims
    Column {
        // The bottom padding is 0, so the membership line sits directly under the name.
        Text("${viewModel.state.firstName} ${viewModel.state.lastName}", Modifier.padding(16.dp, 16.dp, 16.dp, 0.dp), style = WUTypography.h3_b)
        Text("Member since ${viewModel.state.memberSince}", Modifier.padding(horizontal = 16.dp), style = WUTypography.body2_a)
        // The transparent background lets the area behind this column show through the page body.
        TypicalScreen(
            viewModel = viewModel,
            pageBackgroundColor = Color.Transparent,
        )
    }
}
