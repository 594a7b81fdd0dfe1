/*
 * Binds the payment screen to app navigation. Web page requests go through a WebPageActionHandler
 * built from the given context. A successful payment opens search confirmation and keeps the
 * dashboard underneath it.
 */
package com.dalbevan.app2.rootapp

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.dalbevan.app2.screens.AppLevelAction
import com.dalbevan.app2.screens.loggedin.fly.FlySearchFlowViewModel
import com.dalbevan.app2.screens.loggedin.fly.SearchPaymentScreen

@Composable
@Suppress("FunctionName")
fun SearchPaymentRoute(
    navigationEventHandler: (AppLevelAction) -> Unit,
    searchFlowViewModel: FlySearchFlowViewModel,
    navController: NavHostController,
    context: Context,
    ) {
    // These handler objects are created on every recomposition, and each one holds only the
    // context or the controller it was given.
    SearchPaymentScreen(
        navigationEventHandler = navigationEventHandler,
        searchFlowViewModel = searchFlowViewModel,
        handleWebPageAction = WebPageActionHandler(context = context),
        onPaymentCompletedSuccessfully =
            NavigateToSearchConfirmationFromPayment(navController = navController)
    )
}
