package com.dalbevan.app2.screens.loggedout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavController
import com.dalbevan.app2.misc.AppUserManagerService

@Composable
fun RequiredSignedOutUser(
    navController: NavController,
    appUserManagerService: AppUserManagerService,
    content: @Composable () -> Unit
) {
    // loggedIn is read during composition; a signed-in user is sent back and content is never
    // composed.
    if (appUserManagerService.loggedIn) {
        //user is signed in navigate back
        LaunchedEffect(Unit) {
            navController.navigateUp()
        }
    } else {
        //user is signed out so render the screen normally
        content()
    }
}
