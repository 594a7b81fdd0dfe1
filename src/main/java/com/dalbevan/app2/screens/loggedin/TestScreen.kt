/*
 * Shows a screen with a top bar, titled by the caller, whose navigation icon goes back, and one
 * message centred in the body.
 */
package com.dalbevan.app2.screens.loggedin

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.dalbevan.electra.composables.AtomTopAppBarC18
import com.dalbevan.electra.theme.LocalAmbientDalbeVanColors

/**
 * The content lambda ignores the padding that Scaffold passes in, so lint's check for that is
 * turned off for this function.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun TestScreen(navController: NavController, screenTitle: String) {
    // The bar colour comes from the theme's composition local. navigateUp pops this screen off the
    // navigation back stack.
    Scaffold(
        topBar = {
            val colors = LocalAmbientDalbeVanColors.current
            AtomTopAppBarC18(
                navIconOnClickEvent = { navController.navigateUp() },
                title = screenTitle,
                backgroundColor = colors.surface,
            )
        },
        content = {
            Column(Modifier.fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally) {
                // The column fills the screen and centres this text both vertically and
                // horizontally.
                Text("This screen is not yet made.")
            }
        }
    )
}
