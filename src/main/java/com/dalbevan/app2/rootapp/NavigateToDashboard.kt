/*
 * Opens the dashboard after popping the back stack up to and including any existing dashboard
 * entry.
 */
package com.dalbevan.app2.rootapp

import androidx.navigation.NavHostController

internal class NavigateToDashboard(
    private val navController: NavHostController
):
    ()->Unit {

    override fun invoke() {

        navController.navigate(
            route = "dalbevan://dashboard",
            builder = PopUpToDashboardInclusive
        )
    }
}
