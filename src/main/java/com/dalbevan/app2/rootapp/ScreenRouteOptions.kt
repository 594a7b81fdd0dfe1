package com.dalbevan.app2.rootapp

import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder

class ScreenRouteOptions(
    private val navController: NavHostController,
): (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        // Pop up to the start destination each time so consecutive routes go via the start destination and don't stack on each other.
        options.popUpTo(navController.graph.findStartDestination().id) {
            // The start destination itself stays on the stack.
            inclusive = false
            // Together with restoreState below, this lets the popped destinations and their state
            // come back when their route is opened again.
            saveState = true
        }
        // This keeps a second copy of the current destination from being pushed on top of it.
        options.launchSingleTop = true
        options.restoreState = true
    }
}
