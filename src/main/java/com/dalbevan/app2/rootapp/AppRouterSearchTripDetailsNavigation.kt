/*
 * Exposes a no-argument callback that navigates the held NavHostController to the search trip
 * details route.
 */
package com.dalbevan.app2.rootapp

import androidx.navigation.NavHostController

class AppRouterSearchTripDetailsNavigation(private val navController: NavHostController) :
    Function0<Unit> {
    override fun invoke() {
        navController.navigate("dalbevan://searchTripDetails")
    }
}
