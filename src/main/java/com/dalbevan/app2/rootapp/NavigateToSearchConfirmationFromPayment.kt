/*
 * Opens search confirmation once payment completes, popping the back stack down to the dashboard
 * but keeping it.
 */
package com.dalbevan.app2.rootapp

import androidx.navigation.NavHostController

class NavigateToSearchConfirmationFromPayment(
    private val navController: NavHostController,
):
    ()->Unit {

    override fun invoke() {
        navController.navigate(
            route = "dalbevan://searchConfirmation",
            builder = PopUpToDashboardFromPayment
        )
    }
}
