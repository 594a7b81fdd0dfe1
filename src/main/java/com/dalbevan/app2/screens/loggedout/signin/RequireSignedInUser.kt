/*
 * Composes the content only while appUserManagerService reports loggedIn; otherwise it opens the
 * sign-in route.
 */
package com.dalbevan.app2.screens.loggedout.signin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavController

import com.dalbevan.app2.misc.AppUserManagerService

@Composable
fun RequireSignedInUser(
    navController: NavController,
    appUserManagerService: AppUserManagerService,
    content: @Composable () -> Unit
) {
    if (appUserManagerService.loggedIn) {
        content()
    } else {
        // Keyed on Unit, so navigation runs once when this branch enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            navController.navigate("dalbevan://signin")
        }
    }
}
