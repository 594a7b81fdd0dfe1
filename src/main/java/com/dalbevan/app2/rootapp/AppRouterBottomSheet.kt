/*
 * Renders BetaPanel as bottom-sheet content and passes it the NavHostController given at
 * construction.
 */
package com.dalbevan.app2.rootapp

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dalbevan.app2.BetaPanel

class AppRouterBottomSheet(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: ColumnScope, entry: NavBackStackEntry) {
        BetaPanel(navController = navController)
    }
}
