/*
 * Shows flight search results. SearchResultsScreen hands the app-level callback to the page view
 * model, shows an HTTP error modal, reports session expiry and starts one flight search for the
 * flow's client id. SearchResultsPageContent then renders a top bar summarising the searched route
 * and dates from the shared flight search view model. Below it come either the result elements or,
 * while the result list is empty, a placeholder with demo and back buttons. Forward and back
 * navigation run through boolean flags on searchState that effects consume and reset, and every
 * edit button sends AppLevelAction.Up.
 */
package com.dalbevan.app2.screens.loggedin.fly

import android.annotation.SuppressLint
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.dalbevan.app.app.R
import com.dalbevan.app2.misc.PageStructure
import com.dalbevan.app2.screens.AppLevelAction
import com.dalbevan.electra.composables.AtomButtonPrimary
import com.dalbevan.electra.composables.AtomButtonTertiary
import com.dalbevan.electra.composables.AtomTopAppBarC18
import com.dalbevan.electra.composables.MoleculePopUp400500ErrorState
import com.dalbevan.electra.composables.MoleculePopUpWifiUnavailable
import com.dalbevan.electra.composables.Spacer8
import com.dalbevan.electra.theme.DalbeVanTheme
import com.dalbevan.electra.theme.LocalAmbientDalbeVanColors
import com.dalbevan.electra.theme.WUTypography
import com.google.accompanist.insets.navigationBarsPadding
import java.time.format.TextStyle
import java.util.Locale

/**
 * Pencil icon at 20 by 20 dp, used as the edit button content in the One Way summary row.
 */
val SearchResultsEditIcon: @Composable () -> Unit = {
    Icon(
        painterResource(id = R.drawable.ic_wu_edit_pencil),
        "edit flight",
        modifier = Modifier.width(20.dp).height(20.dp)
    )
}

/**
 * Same pencil icon, used by the Round Trip summary row.
 */
val SearchResultsEditIconCopy: @Composable () -> Unit = {
    Icon(
        painterResource(id = R.drawable.ic_wu_edit_pencil),
        "edit flight",
        modifier = Modifier.width(20.dp).height(20.dp)
    )
}

/**
 * Same pencil icon, used by the Multi Leg summary row.
 */
val SearchResultsEditIconSecond: @Composable () -> Unit = {
    Icon(
        painterResource(id = R.drawable.ic_wu_edit_pencil),
        "edit flight",
        modifier = Modifier.width(20.dp).height(20.dp)
    )
}

/**
 * Full-screen spinner centered on the theme's s2 surface.
 */
val SearchResultsLoadingContent: @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAmbientDalbeVanColors.current.surface_s2),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CircularProgressIndicator()
    }
}

/**
 * The Scaffold's content lambda does not apply the padding it receives, which the lint suppression
 * permits. The result column adds navigation-bar padding itself.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun SearchResultsPageContent(
    pageViewModel: SearchResultsViewModel,
    searchFlowViewModel: FlySearchFlowViewModel,
    pageNextAction: () -> Unit,
    pageBackAction: () -> Unit
) {

    // the trigger that indicates next screen should be loaded
    LaunchedEffect(pageViewModel.searchState.pageNextInvoked) {
        // Saved trip-details working information is cleared before moving forward, so the next
        // page starts without it. The flag is then reset so that a later true changes the key and
        // relaunches this effect.
        if (pageViewModel.searchState.pageNextInvoked) {
            searchFlowViewModel.clearSavedSearchTripDetailsWorkingInformation()
            pageNextAction()
            pageViewModel.searchState.pageNextInvoked = false
        }
    }

    // the trigger that indicates back screen should be loaded
    LaunchedEffect(pageViewModel.searchState.pageBackInvoked) {
        // Back trigger: navigates back and clears the flag so the effect can fire again.
        if (pageViewModel.searchState.pageBackInvoked) {
            pageBackAction()
            pageViewModel.searchState.pageBackInvoked = false
        }
    }

    // The title is the trip type display text from the shared flow state; the sub-header
    // summarises the searched legs.
    Scaffold(
        topBar = {
            val label = searchFlowViewModel.state.tripTypeDisplayValue
            AtomTopAppBarC18(
                navIconOnClickEvent = { pageViewModel.appLevelActionEvent(AppLevelAction.Up) },
                title = label,
                subHeaderContent = {
                    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                        // Indexing below expects at least one leg for One Way and Multi Leg and at
                        // least two for Round Trip. Fewer legs would throw when the summary is
                        // drawn.
                        val flightLegs = searchFlowViewModel.state.flightLegs

                        // Branches on the leg type's display string. A string matching none of the
                        // three cases draws no summary, only the trailing spacer.
                        when (searchFlowViewModel.state.searchLegTypeEnum.searchLegType) {
                            "One Way" -> {
                                // Origin code, arrow, destination code and edit button share one
                                // row, spaced 8 dp apart.
                                Row(
                                    horizontalArrangement = Arrangement.SpaceBetween,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Text(
                                        text = flightLegs[0].fromAirport.airportCode,
                                        style = WUTypography.h5_a,
                                        color = DalbeVanTheme.colors.textOrIcon_c5
                                    )
                                    Spacer(
                                        modifier = Modifier
                                            .width(8.dp)
                                            .height(8.dp)
                                    )
                                    Icon(
                                        painter = painterResource(id = R.drawable.ic_wu_cta_arrow_right),
                                        contentDescription = "arrow right",
                                        modifier = Modifier
                                            .width(20.dp)
                                            .height(20.dp),
                                        tint = DalbeVanTheme.colors.textOrIcon_c4
                                    )
                                    Spacer(
                                        modifier = Modifier
                                            .width(8.dp)
                                            .height(8.dp)
                                    )
                                    Text(
                                        text = flightLegs[0].toAirport.airportCode,
                                        style = WUTypography.h5_a,
                                        color = DalbeVanTheme.colors.textOrIcon_c5
                                    )
                                    Spacer(
                                        modifier = Modifier
                                            .width(8.dp)
                                            .height(8.dp)
                                    )
                                    IconButton(
                                        onClick = {
                                            pageViewModel.appLevelActionEvent(
                                                AppLevelAction.Up
                                            )
                                        },
                                        modifier = Modifier,
                                        content = SearchResultsEditIcon
                                    )

                                }
                                // Date line reads short weekday, comma, short month, space, day
                                // number, always in US English whatever the device locale. The day
                                // is an unpadded Int, so day 7 prints as 7, not 07.
                                Text(
                                    text =
                                    flightLegs[0].date.dayOfWeek.getDisplayName(
                                        TextStyle.SHORT,
                                        Locale.US
                                    ) + ", " +
                                            flightLegs[0].date.month.getDisplayName(
                                                TextStyle.SHORT,
                                                Locale.US
                                            ) + " " +
                                            flightLegs[0].date.dayOfMonth,
                                    style = WUTypography.body2_a,
                                    color = DalbeVanTheme.colors.textOrIcon_c6
                                )
                            }
                            "Round Trip" -> {
                                // Round trip shows only the first leg's airports, separated by the
                                // switch icon instead of an arrow.
                                Row(
                                    horizontalArrangement = Arrangement.SpaceBetween,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Text(
                                        text = flightLegs[0].fromAirport.airportCode,
                                        style = WUTypography.h5_a,
                                        color = DalbeVanTheme.colors.textOrIcon_c5
                                    )
                                    Spacer(
                                        modifier = Modifier
                                            .width(8.dp)
                                            .height(8.dp)
                                    )
                                    Icon(
                                        painter = painterResource(id = R.drawable.ic_wu_switch),
                                        contentDescription = "round trip arrows",
                                        modifier = Modifier
                                            .width(20.dp)
                                            .height(20.dp),
                                        tint = DalbeVanTheme.colors.textOrIcon_c4
                                    )
                                    Spacer(
                                        modifier = Modifier
                                            .width(8.dp)
                                            .height(8.dp)
                                    )
                                    Text(
                                        text = flightLegs[0].toAirport.airportCode,
                                        style = WUTypography.h5_a,
                                        color = DalbeVanTheme.colors.textOrIcon_c5
                                    )
                                    Spacer(
                                        modifier = Modifier
                                            .width(8.dp)
                                            .height(8.dp)
                                    )
                                    IconButton(
                                        onClick = {
                                            pageViewModel.appLevelActionEvent(
                                                AppLevelAction.Up
                                            )
                                        },
                                        modifier = Modifier,
                                        content = SearchResultsEditIconCopy
                                    )

                                }
                                // Leg 0's date and leg 1's date are joined by " - ", each in the
                                // same short format as the one-way line.
                                Text(
                                    text =
                                    flightLegs[0].date.dayOfWeek.getDisplayName(
                                        TextStyle.SHORT,
                                        Locale.US
                                    ) + ", " +
                                            flightLegs[0].date.month.getDisplayName(
                                                TextStyle.SHORT,
                                                Locale.US
                                            ) + " " +
                                            flightLegs[0].date.dayOfMonth + " - " +
                                            flightLegs[1].date.dayOfWeek.getDisplayName(
                                                TextStyle.SHORT,
                                                Locale.US
                                            ) + ", " +
                                            flightLegs[1].date.month.getDisplayName(
                                                TextStyle.SHORT,
                                                Locale.US
                                            ) + " " +
                                            flightLegs[1].date.dayOfMonth,
                                    style = WUTypography.body2_a,
                                    color = DalbeVanTheme.colors.textOrIcon_c6
                                )
                            }
                            "Multi Leg" -> {
                                Row(
                                    horizontalArrangement = Arrangement.SpaceBetween,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // Multi-leg shows only the leg count; for example, three legs
                                    // give "3 flights".
                                    Text(
                                        text = flightLegs.count().toString() + " flights",
                                        style = WUTypography.h5_a,
                                        color = LocalAmbientDalbeVanColors.current.textOrIcon_c5
                                    )
                                    Spacer(
                                        modifier = Modifier
                                            .width(8.dp)
                                            .height(8.dp)
                                    )
                                    IconButton(
                                        onClick = {
                                            pageViewModel.appLevelActionEvent(
                                                AppLevelAction.Up
                                            )
                                        },
                                        modifier = Modifier,
                                        content = SearchResultsEditIconSecond
                                    )
                                }
                                // The date range runs from the first leg to the last; with a
                                // single leg, both ends show the same date.
                                Text(
                                    text = flightLegs[0].date.dayOfWeek.getDisplayName(
                                        TextStyle.SHORT,
                                        Locale.US
                                    ) + ", " +
                                            flightLegs[0].date.month.getDisplayName(
                                                TextStyle.SHORT,
                                                Locale.US
                                            ) + " " +
                                            flightLegs[0].date.dayOfMonth + " - " +
                                            flightLegs.last().date.dayOfWeek.getDisplayName(
                                                TextStyle.SHORT,
                                                Locale.US
                                            ) + ", " +
                                            flightLegs.last().date.month.getDisplayName(
                                                TextStyle.SHORT,
                                                Locale.US
                                            ) + " " +
                                            flightLegs.last().date.dayOfMonth,
                                    style = WUTypography.body2_a,
                                    color = LocalAmbientDalbeVanColors.current.textOrIcon_c6
                                )
                            }
                        }
                        // Bottom gap after the summary, drawn for every leg type.
                        Spacer8()
                    }
                },
                backgroundColor = LocalAmbientDalbeVanColors.current.surface_s1
            )
        }
    ) {
        // An empty result list selects the placeholder; any element selects the result column.
        val showDummy = pageViewModel.baseState.list.isEmpty()

        // Network error dialog. Dismissing outside and the dialog's close button both clear
        // networkError.
        if (pageViewModel.baseState.networkError)
            Dialog(
                onDismissRequest = {
                    pageViewModel.baseState.networkError = false
                }, content = {
                    MoleculePopUpWifiUnavailable {
                        pageViewModel.baseState.networkError = false
                    }
                }
            )

        // Crossfade animates between the two branches whenever showDummy flips.
        Crossfade(targetState = showDummy) {
            when (it) {
                false -> {
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally,
                        modifier = Modifier
                            .fillMaxSize()
                            .background(LocalAmbientDalbeVanColors.current.surface_s2)
                            .verticalScroll(rememberScrollState())
                            .navigationBarsPadding()
                    ) {
                        // Each result element is drawn in list order by PageStructure, with the
                        // page's click handler and the shared flow view model.
                        pageViewModel.baseState.list.forEach {
                            PageStructure(
                                element = it,
                                elementClickEvent = pageViewModel.elementClickEvent,
                                sharedFlowViewModel = searchFlowViewModel
                            )
                        }
                    }
                }
                // Placeholder for an empty list, padded 32 dp at start, top and end and 96 dp at
                // the bottom.
                true -> {
                    // result list is empty so show dummy ui
                    MaterialTheme(
                        colors = MaterialTheme.colors.copy(LocalAmbientDalbeVanColors.current.textOrIcon_c3),
                        content = {
                            Column(
                                horizontalAlignment = Alignment.CenterHorizontally,
                                verticalArrangement = Arrangement.Center,
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(LocalAmbientDalbeVanColors.current.surface_s1)
                                    .padding(32.dp, 32.dp, 32.dp, 96.dp)
                            ) {
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_wu_tools),
                                    contentDescription = "tools",
                                    modifier = Modifier
                                        .width(48.dp)
                                        .height(48.dp)
                                )
                                Spacer(
                                    modifier = Modifier
                                        .width(16.dp)
                                        .height(16.dp)
                                )
                                Text(
                                    text = "This page is under construction",
                                    textAlign = TextAlign.Center,
                                    color = DalbeVanTheme.colors.textOrIcon_c5,
                                    style = WUTypography.h5_a
                                )
                                Spacer(
                                    modifier = Modifier
                                        .width(16.dp)
                                        .height(16.dp)
                                )
                                // Goes forward to the next page of the flow, as pageNextAction
                                // does for the forward trigger above.
                                AtomButtonPrimary(
                                    text = "Proceed for Demo",
                                    onClick = {
                                        searchFlowViewModel.clearSavedSearchTripDetailsWorkingInformation()
                                        pageNextAction()
                                    }
                                )
                                Spacer(
                                    modifier = Modifier
                                        .width(8.dp)
                                        .height(8.dp)
                                )
                                // Go Back sends Up, as do the top bar's navigation icon and the
                                // edit buttons.
                                AtomButtonTertiary(
                                    text = "Go Back",
                                    onClick = {
                                        pageViewModel.appLevelActionEvent(
                                            AppLevelAction.Up
                                        )
                                    }
                                )
                            }

                        }
                    )
                }
                else -> {}
            }
        }

    }
}

/**
 * Hilt provides the page view model unless one is passed in. selectAction and onStartOverFromTop
 * become the page's forward and back navigation.
 */
@Composable
fun SearchResultsScreen(
    navigationEventHandler: (AppLevelAction) -> Unit,
    pageViewModel: SearchResultsViewModel = hiltViewModel(),
    searchFlowViewModel: FlySearchFlowViewModel,
    selectAction: () -> Unit,
    onStartOverFromTop: () -> Unit
) {
    // This is reassigned on every recomposition, so the view model always calls the latest
    // callback. It happens before the effects below, which call navigationEventHandler.
    pageViewModel.appLevelActionEvent = navigationEventHandler

    // HTTP error modal. Missing modalError parts fall back to empty text and no buttons, and both
    // outside dismissal and the close button clear httpError.
    if (pageViewModel.baseState.httpError) {
        Dialog(
            onDismissRequest = {
                pageViewModel.baseState.httpError = false
            },
            content = {
                MoleculePopUp400500ErrorState(
                    header = pageViewModel.baseState.modalError?.header ?: "",
                    body = pageViewModel.baseState.modalError?.body ?: "",
                    listOfButtons = pageViewModel.baseState.modalError?.listOfButtons ?: listOf(),
                    closeClicked = {
                        pageViewModel.baseState.httpError = false
                    }
                )
            }
        )
    }

    // session has expired: report it to the app-level handler and reset the flag
    LaunchedEffect(searchFlowViewModel.state.expirationTimeoutWasReached) {
        // Clearing the flag after reporting lets a later timeout change the key and fire again.
        if (searchFlowViewModel.state.expirationTimeoutWasReached) {
            pageViewModel.appLevelActionEvent(AppLevelAction.BookingFlowSessionExpired)
            searchFlowViewModel.state.expirationTimeoutWasReached = false
        }
    }

    // The constant key runs the search once when the screen enters composition; recompositions do
    // not repeat it.
    LaunchedEffect("locked") {
        // start the flight search for the current client
        val localClientId = searchFlowViewModel.state.clientId
        // The client id is read when the effect launches, so a later change to it does not start a
        // new search here.
        pageViewModel.searchFlights(localClientId)
    }

    // Argument order maps selectAction to pageNextAction and onStartOverFromTop to pageBackAction.
    SearchResultsPageContent(
        pageViewModel, searchFlowViewModel, selectAction, onStartOverFromTop
    )
}
