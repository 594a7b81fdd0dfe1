/*
 * Exposes the held NavHostController as a no-argument callback that calls navigateUp on it.
 */
package com.dalbevan.app2.rootapp

import androidx.navigation.NavHostController

class AppRouterNavigateUp(private val navController: NavHostController) : Function0<Unit> {
    override fun invoke() {
       navController.navigateUp()
    }
}
