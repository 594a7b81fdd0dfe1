/*
 * Defines top-level composable lambdas for the root screen. The first is a snackbar coloured from
 * the ambient theme and padded above the navigation bar. The second is a snackbar host that draws
 * every snackbar with it. The third is a navigation destination that shows PegasusSandboxScreen.
 */
package com.dalbevan.app2.rootapp

import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.accompanist.insets.navigationBarsPadding
import com.dalbevan.app2.PegasusSandboxScreen
import com.dalbevan.electra.theme.LocalAmbientDalbeVanColors
import androidx.navigation.NavBackStackEntry

/**
 * Colours are read from LocalAmbientDalbeVanColors where the snackbar is composed, so they follow
 * the surrounding theme.
 */
public val rootSnackbar: @Composable (data: SnackbarData) -> Unit =
    { snackbarData: SnackbarData ->

        val modifier = Modifier.navigationBarsPadding()
        val colors = LocalAmbientDalbeVanColors.current

        val surface = colors.surface_s5
        val content = colors.textOrIcon_c11

        androidx.compose.material.Snackbar(
            snackbarData,
            modifier = modifier,
            backgroundColor = surface,
            contentColor = content
        )

    }

/**
 * Every message queued on hostState is rendered through rootSnackbar.
 */
public val rootSnackbarHost: @Composable (hostState: SnackbarHostState) -> Unit =
    { snackbarHostState: SnackbarHostState ->
        SnackbarHost(
            hostState = snackbarHostState,
            snackbar = rootSnackbar
        )
    }

/**
 * The back stack entry is ignored; no arguments reach the screen.
 */
public val rootBetaScreen: @Composable (it: NavBackStackEntry) -> Unit = {
    PegasusSandboxScreen()
}
