/*
 * Builds the flight search screen. FlyScreen runs a one-time initialization, prefills origin and
 * destination from the shared search-flow state once the page list has items, registers the
 * navigation handler, and then calls FlyPageContent. FlyPageContent turns boolean flags in
 * flyScreenState into a time picker dialog and five modal bottom sheets. Each sheet is kept in
 * step with its flag by a LaunchedEffect keyed on that flag and by a confirmValueChange that
 * clears the flag when the sheet hides. Other effects react to the flags sendToNextPage,
 * saveSearchCriteriaInSharedVM and tabSelected; the first two are reset to false after their work,
 * so setting either to true again fires its effect again.
 */
package com.dalbevan.app2.screens.loggedin.fly

import android.app.TimePickerDialog
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.SwipeableDefaults
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import com.dalbevan.app2.misc.TypicalScreen
import com.dalbevan.app2.screens.AppLevelAction
import com.dalbevan.app2.screens.SduiPageType
import com.dalbevan.app2.screens.loggedin.searchairport.NearbyAirportsBottomSheetViewModel
import com.dalbevan.electra.composables.bottomsheets.AirportDataClass
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Calendar
import kotlinx.coroutines.launch

/**
 * Other code sets a flyScreenState flag to true to ask for a picker, and this function shows it.
 * When the user dismisses a picker, the dismissal comes back into the same flag through
 * confirmValueChange or the dialog listener. sendToNextPageAction is called once per search, after
 * the expiration timer has been armed. snackBarEvent is only passed on to the airport sheet
 * builders.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FlyPageContent(
    viewModel: FlyScreenViewModel,
    searchFlowViewModel: FlySearchFlowViewModel,
    sendToNextPageAction: () -> Unit,
    snackBarEvent: (String) -> Unit
) {

    // Every sheet below starts Hidden and its flag's effect shows it: an initial value that follows
    // the flag would make a new sheet state each time the flag flips, and the effect's show() would
    // then act on the state being replaced.
    val timePickerState = ModalBottomSheetValue.Hidden
    // Both constants are Hidden, so each if/else below that picks between them gives Hidden
    // whatever the flag holds. Only the LaunchedEffect blocks open a sheet.
    val timePickerStateClosed = ModalBottomSheetValue.Hidden

    // The scope is tied to this composition. Coroutines launched from the effects and from the
    // sheet close actions are cancelled when FlyPageContent leaves the composition.
    val coroutineScope = rememberCoroutineScope()

    // Fetching current hour and minute
    val mCalendar = Calendar.getInstance()
    // Calendar.getInstance uses the device's default zone, and HOUR_OF_DAY runs 0–23. These values
    // only set the dialog's starting time: 14:05 opens at 2:05 PM, because the final constructor
    // argument false selects 12-hour display.
    val mHour = mCalendar[Calendar.HOUR_OF_DAY]
    val mMinute = mCalendar[Calendar.MINUTE]

    // TimePickerDialog is a View-system dialog, so it needs the Android Context rather than
    // anything from Compose.
    val context = LocalContext.current

    // Creating a TimePicker dialog
    val mTimePickerDialog = TimePickerDialog(
        context,
        FlyScreenTimeSetListener(viewModel),
        mHour,
        mMinute,
        false
    )
    // A picked time reaches the view model through FlyScreenTimeSetListener, given to the
    // constructor. Any dismissal, whether after a pick or a cancel, is reported through
    // FlyScreenDismissListener.
    mTimePickerDialog.setOnDismissListener(FlyScreenDismissListener(viewModel))

    // A new dialog object is built on every recomposition. show() is called on the instance built
    // in a recomposition where timePickerVisible reads true, so the flag must turn false before
    // later recompositions stop opening dialogs.
    if (viewModel.flyScreenState.timePickerVisible) {
        mTimePickerDialog.show()
    }

    /*--- Date Picker Bottom Sheet Starts ---*/
    val datePickerSheetState = rememberModalBottomSheetState(
        if (viewModel.flyScreenState.datePickerVisible) timePickerState else timePickerStateClosed,
        animationSpec = SwipeableDefaults.AnimationSpec,
        skipHalfExpanded = true,
        confirmValueChange = { value ->
            if (value == ModalBottomSheetValue.Hidden) {
                // This runs whenever the sheet is about to settle Hidden, including after the
                // effect's own hide(). Clearing the flag keeps it matching the sheet, so the next
                // true value changes the effect key and reopens the sheet. Returning true accepts
                // every change.
                viewModel.flyScreenState.datePickerVisible = false
            }
            true
        }
    )

    // show() and hide() are suspending animations. They are launched in the remembered scope, not
    // in the effect's own scope, so a later key change that restarts this effect does not cancel
    // an animation already running.
    LaunchedEffect(viewModel.flyScreenState.datePickerVisible) {
        if (viewModel.flyScreenState.datePickerVisible) {
            coroutineScope.launch {
                datePickerSheetState.show()
            }
        } else {
            coroutineScope.launch {
                datePickerSheetState.hide()
            }
        }
    }
    /*--- Date Picker Bottom Sheet Ends ---*/

    /*--- From Airport Bottom Sheet Starts ---*/
    val fromAirportSheetState = rememberModalBottomSheetState(
        if (viewModel.flyScreenState.fromAirportPickerVisible) timePickerState else timePickerStateClosed,
        animationSpec = SwipeableDefaults.AnimationSpec,
        skipHalfExpanded = true,
        confirmValueChange = { value ->
            if (value == ModalBottomSheetValue.Hidden) {
                // As with the date sheet, a swipe-away clears the flag. Without that, the flag
                // would stay true and a later request to open would not change the effect key.
                viewModel.flyScreenState.fromAirportPickerVisible = false
            }
            true
        }
    )

    // This sheet's state is handed to fromAirportSheetLayout below, which renders its content.
    LaunchedEffect(viewModel.flyScreenState.fromAirportPickerVisible) {
        if (viewModel.flyScreenState.fromAirportPickerVisible) {
            coroutineScope.launch {
                fromAirportSheetState.show()
            }
        } else {
            coroutineScope.launch {
                fromAirportSheetState.hide()
            }
        }
    }
    /*--- From Airport Bottom Sheet Ends ---*/

    /*--- Nearby Airports Bottom Sheet Starts ---*/
    val nearbyAirportsBottomSheetState = rememberModalBottomSheetState(
        if (viewModel.flyScreenState.nearbyAirportsPickerVisible) timePickerState else timePickerStateClosed,
        animationSpec = SwipeableDefaults.AnimationSpec,
        skipHalfExpanded = true,
        confirmValueChange = { value ->
            if (value == ModalBottomSheetValue.Hidden) {
                // Clearing this flag also matters for the sheet content below, which composes the
                // nearby-airports page only while the sheet is visible.
                viewModel.flyScreenState.nearbyAirportsPickerVisible = false
            }
            true
        }
    )

    // The effect restarts only when the value changes, so setting true while it is already true
    // does nothing.
    LaunchedEffect(viewModel.flyScreenState.nearbyAirportsPickerVisible) {
        if (viewModel.flyScreenState.nearbyAirportsPickerVisible) {
            coroutineScope.launch {
                nearbyAirportsBottomSheetState.show()
            }
        } else {
            coroutineScope.launch {
                nearbyAirportsBottomSheetState.hide()
            }
        }
    }
    /*--- Nearby Airports Bottom Sheet Ends ---*/

    /*--- To Airport Bottom Sheet Starts ---*/
    val toAirportSheetState = rememberModalBottomSheetState(
        if (viewModel.flyScreenState.toAirportPickerVisible) timePickerState else timePickerStateClosed,
        animationSpec = SwipeableDefaults.AnimationSpec,
        skipHalfExpanded = true,
        confirmValueChange = { value ->
            if (value == ModalBottomSheetValue.Hidden) {
                // This keeps toAirportPickerVisible false after the user dismisses the sheet by
                // hand.
                viewModel.flyScreenState.toAirportPickerVisible = false
            }
            true
        }
    )

    // This sheet is the middle layer of the nested layouts below.
    LaunchedEffect(viewModel.flyScreenState.toAirportPickerVisible) {
        if (viewModel.flyScreenState.toAirportPickerVisible) {
            coroutineScope.launch {
                toAirportSheetState.show()
            }
        } else {
            coroutineScope.launch {
                toAirportSheetState.hide()
            }
        }
    }
    /*--- To Airport Bottom Sheet Ends ---*/

    /*--- Passenger Picker Bottom Sheet Starts ---*/
    val passengerBottomSheetState = rememberModalBottomSheetState(
        if (viewModel.flyScreenState.passengerPickerVisible) timePickerState else timePickerStateClosed,
        animationSpec = SwipeableDefaults.AnimationSpec,
        skipHalfExpanded = true,
        confirmValueChange = { value ->
            if (value == ModalBottomSheetValue.Hidden) {
                // The passenger sheet's state is rendered inside fromAirportSheetLayout, but its
                // flag is still cleared here.
                viewModel.flyScreenState.passengerPickerVisible = false
            }
            true
        }
    )

    // The effect follows the same pattern as the other sheets: true launches show(), false
    // launches hide().
    LaunchedEffect(viewModel.flyScreenState.passengerPickerVisible) {
        if (viewModel.flyScreenState.passengerPickerVisible) {
            coroutineScope.launch {
                passengerBottomSheetState.show()
            }
        } else {
            coroutineScope.launch {
                passengerBottomSheetState.hide()
            }
        }
    }
    /*--- Passenger Picker Bottom Sheet Ends ---*/

    // If search button was pressed then go to the next page
    LaunchedEffect(viewModel.flyScreenState.sendToNextPage) {
        // The effect also runs with false, on first composition and again after the reset at the
        // end of this block. The check makes those runs do nothing.
        if (viewModel.flyScreenState.sendToNextPage) {

            // Invoke the timeout flow as we are starting the trip option search process
            searchFlowViewModel.state.expirationEndTime = 0
            // This clears any timeout result left from an earlier search before the new end time
            // is stored.
            searchFlowViewModel.state.expirationTimeoutWasReached = false
            // The end time is 30 minutes after the current moment, taken in New York time and
            // stored as epoch milliseconds.
            val launchTime: ZonedDateTime =
                ZonedDateTime.now(ZoneId.of("America/New_York"))
                    .plusMinutes(30L)
            // Epoch milliseconds do not depend on the zone, so the stored value is the current
            // instant plus 1,800,000 ms. If the current epoch value is 1,000,000, the stored value
            // is 2,800,000.
            searchFlowViewModel.state.expirationEndTime = launchTime.toInstant().toEpochMilli()
            // startTimer runs in the search-flow view model's own scope. The countdown keeps going
            // after this screen leaves composition when sendToNextPageAction navigates away.
            searchFlowViewModel.viewModelScope.launch { searchFlowViewModel.startTimer() }

            // Navigation is requested only after the end time is stored and the timer is launched.
            sendToNextPageAction.invoke()
            // Resetting the flag restarts this effect with false, which does nothing, and lets the
            // next search press fire it again.
            viewModel.flyScreenState.sendToNextPage = false
        }
    }

    // Save search criteria in the shared viewmodel
    LaunchedEffect(viewModel.flyScreenState.saveSearchCriteriaInSharedVM) {
        if (viewModel.flyScreenState.saveSearchCriteriaInSharedVM) {
            // The trip type code is copied whatever tab is selected, even one outside 0–2.
            searchFlowViewModel.state.tripTypeCodeValue = viewModel.flyScreenState.tripTypeCodeValue

            // Tabs 0, 1 and 2 map to one-way, round trip and multi-leg. Any other value saves only
            // the trip type code, and the flag is still reset.
            if (viewModel.flyScreenState.tabSelected == 0) {
                searchFlowViewModel.state.searchLegTypeEnum = SearchLegType.ONE_WAY
                searchFlowViewModel.state.tripTypeDisplayValue = viewModel.flyScreenState.oneWayTripTypeDisplayValue
                // The four lists run in parallel, with one entry per leg: origins, destinations,
                // dates and headcounts. Each headcount is people plus pets, so 2 people and 1 pet
                // give 3. Every !! throws if its field is null, so the flag must only be set once
                // the chosen tab's fields are filled.
                searchFlowViewModel.clearAndSaveSearchCriteria(
                    listOf(
                        viewModel.flyScreenState.oneWayViewState.fromAirportSelected!!
                    ),
                    listOf(
                        viewModel.flyScreenState.oneWayViewState.toAirportSelected!!
                    ),
                    listOf(
                        viewModel.flyScreenState.oneWayViewState.dateSelected!!
                    ),
                    listOf(
                        viewModel.flyScreenState.oneWayViewState.totalPeopleSelected +
                                viewModel.flyScreenState.oneWayViewState.totalPetsSelected
                    )
                )
            } else if (viewModel.flyScreenState.tabSelected == 1) {
                searchFlowViewModel.state.searchLegTypeEnum = SearchLegType.ROUND_TRIP
                searchFlowViewModel.state.tripTypeDisplayValue = viewModel.flyScreenState.roundTripTypeDisplayValue
                // A round trip is saved as two legs, the second reversing the first. From A to B
                // gives origins [A, B] and destinations [B, A]. The second leg uses dateSelected2
                // and the return counts.
                searchFlowViewModel.clearAndSaveSearchCriteria(
                    listOf(
                        viewModel.flyScreenState.roundTripViewState.fromAirportSelected!!,
                        viewModel.flyScreenState.roundTripViewState.toAirportSelected!!
                    ),
                    listOf(
                        viewModel.flyScreenState.roundTripViewState.toAirportSelected!!,
                        viewModel.flyScreenState.roundTripViewState.fromAirportSelected!!
                    ),
                    listOf(
                        viewModel.flyScreenState.roundTripViewState.dateSelected!!,
                        viewModel.flyScreenState.roundTripViewState.dateSelected2!!
                    ),
                    listOf(
                        viewModel.flyScreenState.roundTripViewState.departTotalPeopleSelected +
                                viewModel.flyScreenState.roundTripViewState.departTotalPetsSelected,
                        viewModel.flyScreenState.roundTripViewState.returnTotalPeopleSelected +
                                viewModel.flyScreenState.roundTripViewState.returnTotalPetsSelected
                    )
                )
            } else if (viewModel.flyScreenState.tabSelected == 2) {
                searchFlowViewModel.state.searchLegTypeEnum = SearchLegType.MULTI_LEG
                searchFlowViewModel.state.tripTypeDisplayValue = viewModel.flyScreenState.multiTripTypeDisplayValue
                // There is one entry per element of legs, in list order. An empty legs list passes
                // four empty lists.
                searchFlowViewModel.clearAndSaveSearchCriteria(
                    viewModel.flyScreenState.multiLegViewState.legs.map { item -> item.fromAirportSelected!! },
                    viewModel.flyScreenState.multiLegViewState.legs.map { item -> item.toAirportSelected!! },
                    viewModel.flyScreenState.multiLegViewState.legs.map { item -> item.dateSelected!! },
                    viewModel.flyScreenState.multiLegViewState.legs.map { item -> item.totalPeopleSelected + item.totalPetsSelected }
                )
            }

            // The reset lets a later save request fire this effect again.
            viewModel.flyScreenState.saveSearchCriteriaInSharedVM = false
        }
    }

    LaunchedEffect(viewModel.flyScreenState.tabSelected) {

        // This is called before any fields are copied below, so it sees the state as it was at the
        // tab change.
        viewModel.isReadyForSubmission()

        // When the tab is clicked, set all the search criteria fields
        if (viewModel.flyScreenState.tabSelected == 0) {
            // Tab 0 is filled from the first multi-leg leg. legs[0] throws if legs is empty.
            val legState = viewModel.flyScreenState.multiLegViewState.legs[0]
            // airportSelected is given no target, so these two fields are set before each call: 1
            // before the origin call and 2 before the destination call, the same pairing FlyScreen
            // uses.
            viewModel.lastAirportFieldClickedLegNumber = 0
            viewModel.lastAirportFieldClickedWasOriginOrDestination = 1
            if (legState.fromAirportSelected != null) {
                viewModel.airportSelected(legState.fromAirportSelected!!, false)
            }
            if (legState.toAirportSelected != null) {
                viewModel.lastAirportFieldClickedWasOriginOrDestination = 2
                viewModel.airportSelected(legState.toAirportSelected!!, false)
            }
            if (legState.dateSelected != null) {
                // Year, month (1–12, from monthValue) and day of month are passed, followed by
                // three zeros.
                viewModel.dateSelected(
                    legState.dateSelected!!.year,
                    legState.dateSelected!!.monthValue,
                    legState.dateSelected!!.dayOfMonth,
                    0,
                    0,
                    0,
                    false
                )
            }
            if (legState.timeSelected != null) {
                viewModel.timeSelected(
                    legState.timeSelected!!.hour,
                    legState.timeSelected!!.minute,
                    false
                )
            }
            // Passengers are copied only when the sum is positive. 0 people and 0 pets skip the
            // call, while 0 people and 1 pet make it.
            if (legState.totalPeopleSelected + legState.totalPetsSelected > 0) {
                viewModel.passengerSelected(
                    legState.totalPeopleSelected,
                    legState.totalPetsSelected,
                    false
                )
            }
        } else if (viewModel.flyScreenState.tabSelected == 1 &&
                viewModel.flyScreenState.roundTripViewState.dateSelected == null &&
                viewModel.flyScreenState.oneWayViewState.totalPeopleSelected > 0) {
            // Round trip copies one-way values only while it has no first date and the one-way
            // selection has at least one person. Pets alone do not qualify, unlike in the tab 0
            // branch.
            if (viewModel.flyScreenState.oneWayViewState.fromAirportSelected != null) {
                viewModel.lastAirportFieldClickedWasOriginOrDestination = 1
                viewModel.airportSelected(
                    viewModel.flyScreenState.oneWayViewState.fromAirportSelected!!,
                    false
                )
            }
            if (viewModel.flyScreenState.oneWayViewState.toAirportSelected != null) {
                viewModel.lastAirportFieldClickedWasOriginOrDestination = 2
                viewModel.airportSelected(
                    viewModel.flyScreenState.oneWayViewState.toAirportSelected!!,
                    false
                )
            }
            if (viewModel.flyScreenState.oneWayViewState.dateSelected != null) {
                viewModel.dateSelected(
                    viewModel.flyScreenState.oneWayViewState.dateSelected!!.year,
                    viewModel.flyScreenState.oneWayViewState.dateSelected!!.monthValue,
                    viewModel.flyScreenState.oneWayViewState.dateSelected!!.dayOfMonth,
                    0,
                    0,
                    0,
                    false
                )
            }
            if (viewModel.flyScreenState.oneWayViewState.timeSelected != null) {
                viewModel.timeSelected(
                    viewModel.flyScreenState.oneWayViewState.timeSelected!!.hour,
                    viewModel.flyScreenState.oneWayViewState.timeSelected!!.minute,
                    false
                )
            }
            // No count check is needed here, because the branch condition already requires
            // totalPeopleSelected above 0.
            viewModel.passengerSelected(
                viewModel.flyScreenState.oneWayViewState.totalPeopleSelected,
                viewModel.flyScreenState.oneWayViewState.totalPetsSelected,
                false
            )
        } else if (viewModel.flyScreenState.tabSelected == 2 &&
            viewModel.flyScreenState.multiLegViewState.legs[0].toAirportSelected == null &&
            viewModel.flyScreenState.multiLegViewState.legs[0].fromAirportSelected == null &&
            viewModel.flyScreenState.multiLegViewState.legs[0].dateSelected == null &&
            viewModel.flyScreenState.multiLegViewState.legs[0].timeSelected == null) {

            // Multi-leg is seeded from the round trip only while its first leg has no airports, no
            // date and no time. The first leg's passenger counts are not part of that test.
            viewModel.lastAirportFieldClickedLegNumber = 0
            if (viewModel.flyScreenState.roundTripViewState.fromAirportSelected != null) {
                viewModel.lastAirportFieldClickedWasOriginOrDestination = 1
                viewModel.airportSelected(
                    viewModel.flyScreenState.roundTripViewState.fromAirportSelected!!,
                    false
                )
            }
            if (viewModel.flyScreenState.roundTripViewState.toAirportSelected != null) {
                viewModel.lastAirportFieldClickedWasOriginOrDestination = 2
                viewModel.airportSelected(
                    viewModel.flyScreenState.roundTripViewState.toAirportSelected!!,
                    false
                )
            }
            if (viewModel.flyScreenState.roundTripViewState.dateSelected != null) {
                viewModel.dateSelected(
                    viewModel.flyScreenState.roundTripViewState.dateSelected!!.year,
                    viewModel.flyScreenState.roundTripViewState.dateSelected!!.monthValue,
                    viewModel.flyScreenState.roundTripViewState.dateSelected!!.dayOfMonth,
                    0,
                    0,
                    0,
                    false
                )
            }
            // The date comes from dateSelected but the time from returnTimeSelected. Passengers
            // come from the depart counts.
            if (viewModel.flyScreenState.roundTripViewState.returnTimeSelected != null) {
                viewModel.timeSelected(
                    viewModel.flyScreenState.roundTripViewState.returnTimeSelected!!.hour,
                    viewModel.flyScreenState.roundTripViewState.returnTimeSelected!!.minute,
                    false
                )
            }
            if (viewModel.flyScreenState.roundTripViewState.departTotalPeopleSelected +
                viewModel.flyScreenState.roundTripViewState.departTotalPetsSelected > 0) {
                viewModel.passengerSelected(
                    viewModel.flyScreenState.roundTripViewState.departTotalPeopleSelected,
                    viewModel.flyScreenState.roundTripViewState.departTotalPetsSelected,
                    false
                )
            }
        }
    }

    // This runs on every recomposition. An empty clientId leaves whatever the shared state already
    // holds.
    if (viewModel.flyScreenState.clientId.isNotEmpty()) {
        searchFlowViewModel.state.clientId = viewModel.flyScreenState.clientId
    }

    // The nearby-airports sheet is the outer layer, the to-airport sheet sits inside it, and
    // fromAirportSheetLayout is the inner layer. The inner layer receives the passenger and date
    // sheet states, so one composable owns those two sheets and the from-airport sheet.
    ModalBottomSheetLayout(
        sheetState = nearbyAirportsBottomSheetState,
        sheetElevation = 0.dp,
        sheetBackgroundColor = Color.Transparent,
        sheetContent = {
            if (nearbyAirportsBottomSheetState.isVisible) {
                // hiltViewModel resolves against the current ViewModelStoreOwner, so
                // recompositions and later openings get the same instance while that owner lives.
                // The assignments and initialize below therefore run again on each recomposition
                // while the sheet is visible.
                val nearbyAirportsModel =
                    hiltViewModel<NearbyAirportsBottomSheetViewModel>()
                nearbyAirportsModel.confirmClickEvent =
                    NearbyAirportPicked(viewModel)

                // This replaces the handler FlyScreen assigned, because sheet content composes
                // after FlyScreen's assignment. FlyScreen sets navigationEventHandler again on its
                // next recomposition.
                viewModel.appLevelActionEvent = AppLevelActionIgnored
                nearbyAirportsModel.initialize(
                    SduiPageType.AlternateAirport(
                        viewModel.flyScreenState.nearbyAirportsPickerSeedValue
                    )
                )

                // The close action is given this screen's coroutine scope and view model.
                TypicalScreen(
                    viewModel = nearbyAirportsModel,
                    isBottomSheet = true,
                    bottomSheetCloseEvent = NearbyAirportsHideAction(
                        coroutineScope = coroutineScope,
                        viewModel = viewModel
                    )
                )
            } else {
                // While hidden, the sheet composes only an empty Text, so the nearby view model is
                // not resolved or initialized.
                Text("")
            }
        },
        content = {
            ModalBottomSheetLayout(
                sheetState = toAirportSheetState,
                sheetElevation = 0.dp,
                sheetBackgroundColor = Color.Transparent,
                sheetContent = {
                    ToAirportSheetContent(
                        toAirportBottomSheetState = toAirportSheetState,
                        snackBarEvent = snackBarEvent,
                        coroutineScope = coroutineScope,
                        viewModel = viewModel
                    )(this)
                },
                content = {
                    fromAirportSheetLayout(
                        fromAirportBottomSheetState = fromAirportSheetState,
                        snackBarEvent = snackBarEvent,
                        scope = coroutineScope,
                        passengerBottomSheetState = passengerBottomSheetState,
                        calendarBottomSheetState = datePickerSheetState,
                        viewModel = viewModel
                    )
                }
            )
        }
    )
}

/**
 * viewModel defaults to the Hilt instance for the current ViewModelStoreOwner. searchFlowViewModel
 * is supplied by the caller, so its state is the instance the caller shares.
 */
@Composable
fun FlyScreen(
    navigationEventHandler: (AppLevelAction) -> Unit,
    viewModel: FlyScreenViewModel = hiltViewModel(),
    searchFlowViewModel: FlySearchFlowViewModel,
    searchAction: () -> Unit,
    snackBarEvent: (String) -> Unit
) {

    // The guard lives on appUserManagerService, so initialize runs once while that flag stays
    // true, across recompositions and across any FlyScreenViewModel that sees the same service.
    // The flag is set before the call, so initialize is not retried if it fails.
    if (viewModel.appUserManagerService.flyScreenIsLoaded == false) {
        viewModel.appUserManagerService.flyScreenIsLoaded = true
        viewModel.initialize(SduiPageType.Fly)
    }

    // If the airport from and to fields should be pre-filled
    LaunchedEffect(
        searchFlowViewModel.state.airportsShouldBePrefilled,
        viewModel.baseState.list.size
    ) {
        // The list size is part of the key. If the prefill flag is set while the list is empty,
        // this effect runs again when items arrive.
        if (searchFlowViewModel.state.airportsShouldBePrefilled &&
            viewModel.baseState.list.isNotEmpty()
        ) {
            // The origin is filled first as leg 0 field 1, then the destination as leg 0 field 2,
            // each with its own setting of the two fields.
            viewModel.lastAirportFieldClickedWasOriginOrDestination = 1
            viewModel.lastAirportFieldClickedLegNumber = 0
            viewModel.airportSelected(
                AirportDataClass(
                    airportCode = searchFlowViewModel.state.defaultFromAirport.airportCode,
                    airportName = searchFlowViewModel.state.defaultFromAirport.airportName
                ),
                false
            )
            viewModel.lastAirportFieldClickedWasOriginOrDestination = 2
            viewModel.lastAirportFieldClickedLegNumber = 0
            viewModel.airportSelected(
                AirportDataClass(
                    airportCode = searchFlowViewModel.state.defaultToAirport.airportCode,
                    airportName = searchFlowViewModel.state.defaultToAirport.airportName
                ),
                false
            )
            // The flag is cleared only after both airports are filled, so the prefill does not
            // repeat on later list-size changes.
            searchFlowViewModel.state.airportsShouldBePrefilled = false
        }
    }

    // This is assigned on every recomposition before FlyPageContent runs, which restores the
    // handler after the nearby sheet has replaced it.
    viewModel.appLevelActionEvent = navigationEventHandler

    FlyPageContent(
        viewModel = viewModel,
        searchFlowViewModel = searchFlowViewModel,
        sendToNextPageAction = searchAction,
        snackBarEvent = snackBarEvent
    )
}
