/*
 * Opens search confirmation after popping every entry above the dashboard, which stays directly
 * beneath it.
 */
package com.dalbevan.app2.rootapp

import androidx.navigation.NavHostController

class NavigateToSearchConfirmation(
    private val navController: NavHostController,
    ):
    ()->Unit {

    override fun invoke() {
        navController.navigate(
            route = "dalbevan://searchConfirmation",
            builder = PopUpToDashboard
        )
    }
}
