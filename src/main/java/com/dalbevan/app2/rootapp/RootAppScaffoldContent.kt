/*
 * Builds the root screen content as a composable function that runs inside a BoxScope. All of its
 * state comes in through the constructor. The same navController and service instances are passed
 * to both AppRouter and AppBottomBar, and snackBarEvent goes only to the router. The scaffold
 * state feeds the snackbar host, and the bottomSheetNavigator feeds the sheet layout around
 * everything else.
 */
package com.dalbevan.app2.rootapp

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import com.dalbevan.app2.misc.AppUserManagerService
import com.dalbevan.app2.misc.DeeplinkManagerService
import com.dalbevan.app2.misc.MixpanelManagerService
import com.dalbevan.app2.screens.Screen

class RootAppScaffoldContent(
    private val scaffoldState: ScaffoldState,
    private val bottomSheetNavigator: BottomSheetNavigator,
    private val navController: NavHostController,
    private val deeplinkManagerService: DeeplinkManagerService,
    private val appUserManagerService: AppUserManagerService,
    private val mixpanelManagerService: MixpanelManagerService,
    private val snackBarEvent: (String) -> Unit,
    private val bottomScreens: List<Screen>,
): @Composable (BoxScope) -> Unit {
    /**
     * ModalBottomSheetLayout relies on experimental Material APIs, so the opt-in is required here.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun invoke(p1: BoxScope) = p1.run {
        // The snackbar host wraps the bottom sheet layout, which in turn holds the router and bottom bar.
        GlobalAppSnackbarHost(
            globalAppSnackBarState = scaffoldState,
        ) {
            // Zero elevation and a transparent background leave the look of each sheet to the
            // destination it shows.
            ModalBottomSheetLayout(
                bottomSheetNavigator = bottomSheetNavigator,
                sheetElevation = 0.dp,
                sheetBackgroundColor = Color.Transparent
            ) {
                // The Box fills the screen and aligns children to BottomCenter. The full-size
                // router covers the area, and the bottom bar settles at the bottom edge.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.BottomCenter
                ) {
                    // Empty PaddingValues means the router reserves no space for the bar.
                    AppRouter(
                        navController = navController,
                        deeplinkManagerService = deeplinkManagerService,
                        appUserManagerService = appUserManagerService,
                        mixpanelManagerService = mixpanelManagerService,
                        innerPadding = PaddingValues(),
                        snackBarEvent = snackBarEvent,
                    )

                    // The bar is declared after the router, so it is drawn on top of it.
                    AppBottomBar(
                        navController = navController,
                        items = bottomScreens,
                        appUserManagerService = appUserManagerService,
                        mixpanelManagerService = mixpanelManagerService
                    )
                }
            }
        }
    }
}
