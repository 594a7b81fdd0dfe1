/*
 * Holds two composables: a sandbox screen that obtains its view model from Hilt and renders it
 * through TypicalScreen, and a box that fills the available space and draws the supplied content
 * inside it.
 */
package com.dalbevan.app2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController

import com.dalbevan.app2.misc.TypicalScreen

@Composable
fun PegasusSandboxScreen(
    viewModel: PegasusSandboxScreenViewModel = hiltViewModel()
) {
    TypicalScreen(viewModel)
}

@Composable
fun BetaPanelClickInterceptorBox(
    navController: NavHostController,
    content: @Composable BoxScope.() -> Unit
) {
    val count = remember { mutableStateOf(0) }
    val lastTap = remember { mutableStateOf(0L) }
    val coroutineScope = rememberCoroutineScope()

    // fillMaxSize makes the box take all incoming constraints, and content runs in BoxScope so
    // children can use align.
    Box(Modifier.fillMaxSize()) {
        content()
    }
}
