/*
 * Entry point for the search payment destination. It wraps the screen in RequireSignedInUser and
 * renders SearchPaymentRoute as that guard's content, forwarding the navController, context, view
 * model and navigation handler unchanged. The flow view model is a parameter, so the caller
 * chooses which instance the payment step shares with earlier search screens.
 */
package com.dalbevan.app2.rootapp

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.dalbevan.app2.misc.AppUserManagerService
import com.dalbevan.app2.screens.AppLevelAction
import com.dalbevan.app2.screens.loggedin.fly.FlySearchFlowViewModel
import com.dalbevan.app2.screens.loggedout.signin.RequireSignedInUser

@Composable
@Suppress("FunctionName")
fun SearchPaymentEntry(
    context: Context,
    navController: NavHostController,
    appUserManagerService: AppUserManagerService,
    searchFlowViewModel: FlySearchFlowViewModel,
    navigationEventHandler: (AppLevelAction) -> Unit,
    ) {
    // RequireSignedInUser decides when the content lambda is shown, and this entry only supplies
    // the lambda.
    RequireSignedInUser(
        navController = navController,
        appUserManagerService = appUserManagerService,
        content = {
            SearchPaymentRoute(
                navigationEventHandler = navigationEventHandler,
                searchFlowViewModel = searchFlowViewModel,
                navController = navController,
                context = context
            )
        }
    )
}
