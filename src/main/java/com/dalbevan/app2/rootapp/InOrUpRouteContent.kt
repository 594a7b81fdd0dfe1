package com.dalbevan.app2.rootapp

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dalbevan.app2.misc.AppUserManagerService
import com.dalbevan.app2.screens.loggedout.RequiredSignedOutUser
import com.dalbevan.app2.screens.loggedout.in_or_up.InOrUpScreen

class InOrUpRouteContent(private val navController: NavHostController, private val appUserManagerService: AppUserManagerService) :
    @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(it: NavBackStackEntry) {
        // Back pops only this entry. Sign-up pushes the signup route on top, so this screen stays
        // underneath it; once sign-up has signed the user in, this screen steps back to sign-in too.
        RequiredSignedOutUser(navController, appUserManagerService) {
        InOrUpScreen(onBackPressed = {
            navController.popBackStack()
        },
            onSignUpPassed = {
                navController.navigate("dalbevan://signup")
            })
        }
    }
}
