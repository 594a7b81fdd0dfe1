/*
 * Declares BetaPanel, a composable taking a NavHostController that emits no UI.
 */
package com.dalbevan.app2

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

@Composable
fun BetaPanel(
    navController: NavHostController
) {
}
