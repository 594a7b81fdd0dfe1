/*
 * Renders a standard server-driven page from an SduiViewModel. Three error dialogs are driven by
 * flags in the view model's baseState, and a Scaffold holds an optional top app bar and a sticky
 * footer. The body crossfades from a spinner to a pull-to-refresh scrolling list of elements. Each
 * dialog closes by setting its own flag back to false, so those flags alone decide what is shown,
 * and body and footer elements are both drawn by PageStructure with the view model's
 * elementClickEvent. When isBottomSheet is true, the outer column gets status-bar padding, swipe
 * to refresh is off and a close button overlays the top end.
 */
package com.dalbevan.app2.misc

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.google.accompanist.insets.navigationBarsPadding
import com.google.accompanist.insets.statusBarsPadding
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dalbevan.app.app.R
import com.dalbevan.app2.BuildConfig
import com.dalbevan.app2.screens.AppLevelAction
import com.dalbevan.app2.screens.SduiViewModel
import com.dalbevan.app2.screens.WUBaseViewModel
import com.dalbevan.electra.composables.AtomTopAppBarC18
import com.dalbevan.electra.composables.ButtonViewModel
import com.dalbevan.electra.composables.MoleculePopUp400500ErrorState
import com.dalbevan.electra.composables.MoleculePopUpWifiUnavailable
import com.dalbevan.electra.composables.Spacer42
import com.dalbevan.electra.theme.LocalAmbientDalbeVanColors

/**
 * Both colour defaults read surface_s2 from LocalAmbientDalbeVanColors at call time, and
 * bottomSheetCloseEvent is only reachable through the close button, which exists only when
 * isBottomSheet is true.
 */
@Composable
fun TypicalScreen(
    viewModel: SduiViewModel,
    sharedFlowViewModel: WUBaseViewModel? = null,
    hasTopAppBar: Boolean = false,
    hasTopAppBarUpArrow: Boolean = true,
    topAppBarBackgroundColor: Color = LocalAmbientDalbeVanColors.current.surface_s2,
    topAppBarActions: @Composable RowScope.() -> Unit = {},
    pageBackgroundColor: Color = LocalAmbientDalbeVanColors.current.surface_s2,
    isBottomSheet: Boolean = false,
    bottomSheetCloseEvent:(() -> Unit)? = null
) {
    //Error Handling
    if (viewModel.baseState.httpError) {
        // Header, body and buttons come from modalError; if it is null the popup gets empty
        // strings and no buttons. Dismissing the dialog and pressing close both clear httpError,
        // which is what hides it.
        Dialog(onDismissRequest = { viewModel.baseState.httpError = false }){
            MoleculePopUp400500ErrorState(
                header = viewModel.baseState.modalError?.header ?: "",
                body = viewModel.baseState.modalError?.body ?: "",
                listOfButtons = viewModel.baseState.modalError?.listOfButtons ?: emptyList(), closeClicked = { viewModel.baseState.httpError = false })
        }
    }

    // The three flags are checked independently, so if more than one is true, more than one dialog
    // is composed at once.
    if (viewModel.baseState.networkError) {
        Dialog(onDismissRequest = { viewModel.baseState.networkError = false }){
            MoleculePopUpWifiUnavailable(closeClicked = { viewModel.baseState.networkError = false })
        }
    }
    // Unlike the HTTP case this text is fixed in code, and the OK button and close both clear
    // genericError.
    if (viewModel.baseState.genericError) {
        Dialog(onDismissRequest = { viewModel.baseState.genericError = false }){
            MoleculePopUp400500ErrorState(
                header = "Sorry something went wrong.",
                body = "Please try again later or contact Member Services",
                listOfButtons = listOf(ButtonViewModel("OK", buttonAction = { viewModel.baseState.genericError = false })),
                closeClicked = { viewModel.baseState.genericError = false }
            )
        }
    }

    // A plain Modifier adds nothing, so only a bottom sheet gets status-bar padding at this outer
    // level.
    var topPadding: Modifier = Modifier
    if (isBottomSheet){ topPadding = Modifier.statusBarsPadding() }

    Column(modifier = topPadding, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Scaffold(
            topBar = if (hasTopAppBar) {
                {
                    // With hasTopAppBarUpArrow false, null is passed instead of the up handler;
                    // otherwise a tap sends AppLevelAction.Up through appLevelActionEvent. When
                    // hasTopAppBar is false, topBar is an empty lambda.
                    AtomTopAppBarC18(
                        title = viewModel.baseState.screenTitle,
                        navIconOnClickEvent = if (hasTopAppBarUpArrow) { { viewModel.appLevelActionEvent(AppLevelAction.Up) } } else null,
                        actions = topAppBarActions,
                        backgroundColor = topAppBarBackgroundColor
                    )
                }
            } else {
                {}
            },
            bottomBar = {
                // Sticky footer elements
                Column(modifier = Modifier
                    .fillMaxWidth()
                    .background(pageBackgroundColor)
                    .padding(bottom = 56.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    // Footer elements get sharedFlowViewModel and no isEditable argument, unlike
                    // body elements; the 56.dp bottom padding keeps them clear of whatever sits
                    // below the page.
                    for (element in viewModel.baseState.stickyFooterElements) {
                        PageStructure(element = element, viewModel.elementClickEvent, sharedFlowViewModel = sharedFlowViewModel, pageViewModel = viewModel)
                    }
                }
            },
            backgroundColor = pageBackgroundColor,
        ) { scaffoldPadding ->
            Box(contentAlignment = Alignment.TopStart) {
                // The animation runs each time initialLoadComplete flips: false shows the spinner,
                // true shows the refreshable content.
                Crossfade(viewModel.baseState.initialLoadComplete) { isComplete ->
                    if (!isComplete) {
                        // CircularProgressIndicator takes its default colour from MaterialTheme
                        // primary, so overriding primary here tints the spinner with textOrIcon_c3
                        // without touching the rest of the theme.
                        MaterialTheme(
                            colors = MaterialTheme.colors.copy(primary = LocalAmbientDalbeVanColors.current.textOrIcon_c3)
                        ) {
                            // Full-screen centered loading spinner
                            Column(
                                Modifier.fillMaxSize(),
                                Arrangement.Center,
                                Alignment.CenterHorizontally,
                            ) {
                                CircularProgressIndicator()
                            }
                        }
                    } else {
                        // The remembered state only takes isRefreshing at creation, so the next
                        // line copies it on every recomposition. Without that copy, the indicator
                        // would stay stuck at its first value.
                        val swipeRefreshState = remember { SwipeRefreshState(viewModel.baseState.isRefreshing) }
                        swipeRefreshState.isRefreshing = viewModel.baseState.isRefreshing
                        // onRefresh only calls loadPage and does not set isRefreshing here, so
                        // whether the indicator spins depends entirely on baseState.isRefreshing.
                        SwipeRefresh(
                            state = swipeRefreshState,
                            onRefresh = { viewModel.loadPage() },
                            swipeEnabled = !isBottomSheet,
                            // The indicator sits below the status bar and grows as it is pulled.
                            indicator = { state, trigger ->
                                SwipeRefreshIndicator(
                                    state = state,
                                    modifier = Modifier.statusBarsPadding(),
                                    scale = true,
                                    contentColor = LocalAmbientDalbeVanColors.current.textOrIcon,
                                    refreshTriggerDistance = trigger,
                                )
                            },
                        ) {
                            // An empty list is treated as a failed load rather than an empty page,
                            // showing blank space instead of elements.
                            val missedElements: Boolean = viewModel.baseState.list.isEmpty()
                            if (missedElements) {
                                Column(modifier = Modifier
                                    .fillMaxSize()
                                    .verticalScroll(rememberScrollState())
                                    .navigationBarsPadding()
                                    .padding(scaffoldPadding),
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {

                                    // The three spacers only push the optional beta message down
                                    // from the top.
                                    Spacer42()
                                    Spacer42()
                                    Spacer42()
                                    // Keyed on viewModel, the report is sent once when this branch
                                    // enters composition, not on each recomposition. It is sent
                                    // again if the list becomes non-empty and then empty again,
                                    // since the branch leaves and re-enters.
                                    LaunchedEffect(viewModel) {
                                        FirebaseCrashlytics.getInstance().recordException(Exception("No elements from server or exception during json deserialization. Screen: ${viewModel.javaClass.simpleName}"))
                                    }
                                    // Only the beta flavor shows this text; other flavors show
                                    // blank space and still send the report above.
                                    if (BuildConfig.FLAVOR == "beta") {
                                        Text(text = "BETA BUILD ONLY message: No elements from server or exception during json deserialization")
                                    }
                                }
                            } else {
                                // Status-bar padding is skipped when the top app bar already sits
                                // above the content or the outer column has padded a bottom sheet.
                                // For example, with hasTopAppBar false and isBottomSheet false,
                                // the list is padded below the status bar.
                                val noStatusBarPadding = isBottomSheet || hasTopAppBar
                                Column(modifier = Modifier
                                    .fillMaxSize()
                                    .verticalScroll(rememberScrollState())
                                    .navigationBarsPadding()
                                    .run { if (!noStatusBarPadding) statusBarsPadding() else this }
                                    .padding(scaffoldPadding),
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    // The spacer keeps the first element out from under the
                                    // overlaid close button.
                                    if (isBottomSheet){ Spacer42() }
                                     // Body elements are passed isEditable = true but not
                                     // sharedFlowViewModel.
                                     for (element in viewModel.baseState.list) {
                                         PageStructure(element = element, viewModel.elementClickEvent, isEditable = true, pageViewModel = viewModel)
                                     }
                                }
                            }
                        }
                    }
                }

                // This is placed after the Crossfade in the same Box, so it draws over the content
                // at the top end. If bottomSheetCloseEvent is null, a tap does nothing.
                if (isBottomSheet) {
                    Row(modifier = Modifier
                        .align(Alignment.TopEnd)
                        , horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                        IconButton(onClick = { bottomSheetCloseEvent?.invoke() }) {
                            Icon(
                                painterResource(R.drawable.ic_wu_close_page),
                                "Close Page Icon",
                                tint = LocalAmbientDalbeVanColors.current.textOrIcon,
                            )
                        }
                    }
                }
            }
        }
    }
}
