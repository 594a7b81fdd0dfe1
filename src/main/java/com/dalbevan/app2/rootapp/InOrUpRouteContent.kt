package com.dalbevan.app2.rootapp

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dalbevan.app2.screens.loggedout.in_or_up.InOrUpScreen

class InOrUpRouteContent(private val navController: NavHostController) :
    @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(it: NavBackStackEntry) {
        // Back pops only this entry. Sign-up pushes the signup route on top, so this screen stays
        // underneath it.
        InOrUpScreen(onBackPressed = {
            navController.popBackStack()
        },
            onSignUpPassed = {
                navController.navigate("dalbevan://signup")
            })
    }
}
