/*
 * Drives the trip details step of a flight booking. SearchTripDetailsScreen loads trip details
 * from the shared flight search view model's ids whenever the page list is empty. It also
 * publishes price breakdown cards to the flow state and shows error dialogs for both view models.
 * SearchTripDetailsPageContent copies luggage and passengers from the first leg when the matching
 * "same for all flights" flags turn on. It also handles two submit paths: instant book goes
 * straight to payment, while request quote builds a per-leg request, sends it through the flow
 * view model and moves to confirmation on success. Both paths stop on a dialog if the lead
 * passenger lacks contact details.
 */
package com.dalbevan.app2.screens.loggedin.fly

import androidx.compose.animation.Crossfade
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.viewModelScope
import com.dalbevan.app.app.R
import com.dalbevan.app2.misc.PageStructure
import com.dalbevan.app2.models.domain.element.CardPriceBreakdown
import com.dalbevan.app2.screens.AppLevelAction
import com.dalbevan.electra.composables.AtomTopAppBarC18
import com.dalbevan.electra.composables.MoleculePopUp400500ErrorState
import com.dalbevan.electra.composables.MoleculePopUpWifiUnavailable
import com.dalbevan.electra.composables.PopUpCardIconHeadlineSubcopyCTAprimaryCTAsecondary
import com.dalbevan.electra.composables.Spacer4
import com.dalbevan.app2.screens.loggedin.passengers.displayName
import com.dalbevan.electra.theme.LocalAmbientDalbeVanColors
import com.dalridex.model.request.SubmitRequestQuoteDTO
import com.google.accompanist.insets.navigationBarsPadding
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.launch

/**
 * Hub icon used as the top bar action that routes to the hub screen.
 */
val SearchTripDetailsHubIcon: @Composable () -> Unit = {
    Icon(
        painterResource(id = R.drawable.ic_wu_hub_icon),
        contentDescription = "Hub Action Icon",
        tint = LocalAmbientDalbeVanColors.current.textOrIcon_c18
    )
}

/**
 * Full-screen centered spinner on the s2 surface, shown while the page list is empty.
 */
val SearchTripDetailsLoadingContent: @Composable () -> Unit = {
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
 * Lays out the page and consumes the one-shot flags set on both view models.
 * sendToPaymentPageAction and sendToConfirmationPageAction are its two exits.
 */
@ExperimentalCoroutinesApi
@FlowPreview
@ExperimentalAnimationApi
@ExperimentalMaterialApi
@Composable
fun SearchTripDetailsPageContent(
    pageViewModel: SearchTripDetailsViewModel,
    searchFlowViewModel: FlySearchFlowViewModel,
    sendToPaymentPageAction: () -> Unit,
    sendToConfirmationPageAction: () -> Unit
) {

    val context = LocalContext.current

    // Forward trigger to payment. The flag is cleared so a later true changes the key and
    // relaunches the effect.
    LaunchedEffect(pageViewModel.searchTripState.sendToNextPage) {
        if (pageViewModel.searchTripState.sendToNextPage) {
            sendToPaymentPageAction()
            pageViewModel.searchTripState.sendToNextPage = false
        }
    }

    // Runs when isSameLuggageForAllFlights turns true. It copies each flight's luggage amounts
    // from the first flight, matching items by codeValue; items with no match there keep their own
    // amount. Later edits to the first flight are not copied, since the effect restarts only when
    // the flag changes.
    LaunchedEffect(searchFlowViewModel.state.isSameLuggageForAllFlights) {
        if (searchFlowViewModel.state.isSameLuggageForAllFlights) {
            searchFlowViewModel.state.flightLuggageItems.forEach { flightLuggage ->
                var currentLugAmountForFlight = 0
                flightLuggage.luggageItems.forEach { currentItem ->
                    val leftItem = searchFlowViewModel.state.flightLuggageItems[0].luggageItems.find { it.codeValue == currentItem.codeValue }
                    currentItem.currentSelectedAmount.value = leftItem?.currentSelectedAmount?.value ?: currentItem.currentSelectedAmount.value
                    // Min and max flags are recomputed from the copied amount; equality counts as
                    // reached at both ends.
                    currentItem.minNumberReached.value = currentItem.currentSelectedAmount.value <= currentItem.minNumberValue.value
                    currentItem.maxNumberReached.value = currentItem.currentSelectedAmount.value >= currentItem.maxNumberValue.value
                    currentLugAmountForFlight += currentItem.currentSelectedAmount.value
                }
                // A flight is marked over its limit only when its total exceeds maxLuggageAmount.
                // With a limit of 3, amounts 2 and 1 total 3 and stay allowed, while 2 and 2 total
                // 4 and mark it.
                flightLuggage.maxLuggageReached.value = currentLugAmountForFlight > flightLuggage.maxLuggageAmount
            }
            // Called once after every flight has been updated, so the check sees all the new
            // per-flight flags.
            searchFlowViewModel.checkIfAnyFlightLegReachedLuggageMax()
        }
    }

    LaunchedEffect(searchFlowViewModel.state.isSamePassengersForAllFlights) {
        // When the passenger flag turns true, every leg after the first has its passengers
        // replaced by the first leg's. Leg 0 is the source and is left alone.
        if (searchFlowViewModel.state.isSamePassengersForAllFlights) {
            searchFlowViewModel.state.listOfPassengerInfoForEachLeg.forEachIndexed { legIdx, leg ->
                if (legIdx != 0) {
                    leg.passengers.clear()
                    leg.passengers.addAll(searchFlowViewModel.state.listOfPassengerInfoForEachLeg[0].passengers)
                }
            }
        }
    }

    LaunchedEffect(pageViewModel.searchTripState.submitRequestQuoteWasInvoked) {
        // A request-quote submit proceeds only when the flow reports no lead passenger missing
        // information. Otherwise that passenger is stored and the missing-info dialog opens. The
        // flag is cleared in both cases.
        if (pageViewModel.searchTripState.submitRequestQuoteWasInvoked) {
            if (searchFlowViewModel.passengerInfoOfLeadThatIsMissingInformation == null) {
                // Marks the call as in progress; the success effect below clears this flag.
                searchFlowViewModel.state.requestQuoteCallInProgress = true

                val listOfSubmitRequestQuoteLegs = mutableListOf<SubmitRequestQuoteDTO.SubmitRequestQuoteLeg>()
                // Builds one request leg per luggage entry, paired by index with the passenger
                // list of the same leg. The passenger list therefore needs at least as many legs
                // as the luggage list.
                searchFlowViewModel.state.flightLuggageItems.forEachIndexed { index, luggageItemWrapper ->
                    val listOfSubmitRequestQuotePassengers = searchFlowViewModel.state.listOfPassengerInfoForEachLeg[index].passengers.map {
                        SubmitRequestQuoteDTO.SubmitRequestQuoteLeg.SubmitRequestQuotePassenger(
                            id = it.passengerId.toInt(),
                            isLead = it.isLeadPassenger.value,
                            firstName = it.firstName.value,
                            lastName = it.lastName.value,
                            phone = it.phoneNumber,
                            email = it.email
                        )
                    }
                    val listOfSubmitRequestQuoteLuggage =
                        luggageItemWrapper.luggageItems.map {
                            // Each luggage item becomes its code and currently selected count,
                            // zero counts included.
                            SubmitRequestQuoteDTO.SubmitRequestQuoteLeg.SubmitRequestQuoteLuggage(
                                luggageType = it.codeValue, luggageCount = it.currentSelectedAmount.value
                            )
                        }
                    listOfSubmitRequestQuoteLegs.add(
                        SubmitRequestQuoteDTO.SubmitRequestQuoteLeg(
                            listOfSubmitRequestQuotePassengers.toMutableList(), listOfSubmitRequestQuoteLuggage.toMutableList()
                        )
                    )
                }
                // Launched in the flow view model's scope, so the request keeps running after this
                // effect or screen leaves composition. viewModelScope is cancelled only when that
                // view model is cleared.
                searchFlowViewModel.viewModelScope.launch {
                    searchFlowViewModel.submitRequestQuote(listOfSubmitRequestQuoteLegs)
                }
            } else {
                pageViewModel.searchTripState.leadPassengerWithMissingInfo = searchFlowViewModel.passengerInfoOfLeadThatIsMissingInformation!!
                pageViewModel.searchTripState.showLeadPassengerMissingInfoDialog = true
            }
            pageViewModel.searchTripState.submitRequestQuoteWasInvoked = false
        }
    }

    LaunchedEffect(pageViewModel.searchTripState.submitInstantBookWasInvoked) {
        // Instant book makes no request here. With complete lead contact info it goes straight to
        // payment; otherwise the missing-info dialog opens. The flag is then cleared.
        if (pageViewModel.searchTripState.submitInstantBookWasInvoked) {
            if (searchFlowViewModel.passengerInfoOfLeadThatIsMissingInformation == null) {
                sendToPaymentPageAction()
            } else {
                pageViewModel.searchTripState.leadPassengerWithMissingInfo = searchFlowViewModel.passengerInfoOfLeadThatIsMissingInformation!!
                pageViewModel.searchTripState.showLeadPassengerMissingInfoDialog = true
            }
            pageViewModel.searchTripState.submitInstantBookWasInvoked = false
        }
    }

    if (pageViewModel.searchTripState.showLeadPassengerMissingInfoDialog) {
        Dialog(
            onDismissRequest = {
                pageViewModel.searchTripState.showLeadPassengerMissingInfoDialog = false
            },
        ) {

            // Picks what is missing. Both email and phone empty asks for both, and only email
            // empty asks for an email address. Every other case, including only phone empty, asks
            // for a phone number.
            val text = "Please select ${pageViewModel.searchTripState.leadPassengerWithMissingInfo.displayName(false)}'s profile and provide a " + if (pageViewModel.searchTripState.leadPassengerWithMissingInfo.email.isEmpty() && pageViewModel.searchTripState.leadPassengerWithMissingInfo.phoneNumber.isEmpty()) {
                "valid email and phone number."
            } else if (pageViewModel.searchTripState.leadPassengerWithMissingInfo.email.isEmpty()) {
                "valid email address."
            } else {
                "valid phone number."
            }
            // UPDATE closes the dialog and sends an add_edit_passenger click carrying the lead
            // passenger's id, with empty extra arguments. OK and the corner close only close the
            // dialog.
            PopUpCardIconHeadlineSubcopyCTAprimaryCTAsecondary(
                headline = "Missing lead passenger contact info",
                "",
                null,
                subcopy = text,
                ctaPrimary = "UPDATE",
                ctaSecondary = "OK",
                cornerCloseClick = { pageViewModel.searchTripState.showLeadPassengerMissingInfoDialog = false },
                onCtaBtnPrimaryClick = {
                    pageViewModel.searchTripState.showLeadPassengerMissingInfoDialog = false
                    pageViewModel.elementClickEvent(
                        Pair(
                            first = "add_edit_passenger",
                            second = pageViewModel.searchTripState.leadPassengerWithMissingInfo.passengerId
                        ), Pair(first = "", second = listOf()), listOf()
                    )
                },
                onCtaBtnSecondaryClick = {
                    pageViewModel.searchTripState.showLeadPassengerMissingInfoDialog = false
                })
        }
    }

    LaunchedEffect(searchFlowViewModel.state.submitRequestQuoteWasSuccessful) {
        // When the flow reports a successful request quote, go to confirmation and clear both the
        // success and in-progress flags so the next submit starts fresh.
        if (searchFlowViewModel.state.submitRequestQuoteWasSuccessful) {
            sendToConfirmationPageAction()
            searchFlowViewModel.state.submitRequestQuoteWasSuccessful = false
            searchFlowViewModel.state.requestQuoteCallInProgress = false
        }
    }

    // The navigation icon sends Up and then clears the saved trip-details working information; the
    // hub action sends a hub screen route.
    Scaffold(
        topBar = {
            AtomTopAppBarC18(navIconOnClickEvent = {
                pageViewModel.appLevelActionEvent(AppLevelAction.Up)
                searchFlowViewModel.clearSavedSearchTripDetailsWorkingInformation()
            },
                title = pageViewModel.baseState.screenTitle,
                actions = {
                    IconButton(
                        onClick = {
                            pageViewModel.appLevelActionEvent(AppLevelAction.ScreenRoute("dalbevan://hub"))
                        },
                        content = SearchTripDetailsHubIcon
                    )
                },
                backgroundColor = LocalAmbientDalbeVanColors.current.surface_s1
            )
        }, content = { padding ->
            if (pageViewModel.baseState.networkError) {
                // Network error dialog; outside dismissal and the close button both clear
                // networkError.
                Dialog(onDismissRequest = {
                    pageViewModel.baseState.networkError = false
                }) {
                    MoleculePopUpWifiUnavailable(closeClicked = {
                        pageViewModel.baseState.networkError = false
                    })
                }
            }
            Crossfade(targetState = pageViewModel.baseState.list.isEmpty()) { isLoadingItems ->
                if (isLoadingItems) {
                    // Primary is overridden to c3, so the spinner, which takes the primary color
                    // by default, is drawn in that color.
                    MaterialTheme(
                        colors = MaterialTheme.colors.copy(
                            primary = LocalAmbientDalbeVanColors.current.textOrIcon_c3,
                        )
                    ) {
                        SearchTripDetailsLoadingContent()
                    }
                } else if (isLoadingItems == false) {
                    // Scaffold padding is applied inside the scroll, so the content clears the top
                    // and bottom bars.
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = (Alignment.CenterHorizontally),
                        modifier = Modifier
                            .fillMaxSize()
                            .background(LocalAmbientDalbeVanColors.current.surface_s2)
                            .verticalScroll(rememberScrollState())
                            .padding(paddingValues = padding)
                    ) {
                        // Each element is drawn in order by PageStructure, which receives the page
                        // view model as well as the shared flow view model.
                        pageViewModel.baseState.list.forEach { item ->
                            PageStructure(
                                element = item,
                                elementClickEvent = pageViewModel.elementClickEvent,
                                pageViewModel = pageViewModel,
                                sharedFlowViewModel = searchFlowViewModel
                            )
                        }
                    }
                }
            }
        }, bottomBar = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(LocalAmbientDalbeVanColors.current.surface_s2)
                    .navigationBarsPadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = (Alignment.CenterHorizontally)
            ) {
                // The sticky footer appears only when there are footer elements: a 4 dp gap, a 40
                // by 4 dp divider, then each element.
                if (pageViewModel.baseState.stickyFooterElements.isEmpty() == false) {
                    Spacer4()
                    Divider(
                        modifier = Modifier.width(40.dp),
                        thickness = 4.dp,
                    )
                    pageViewModel.baseState.stickyFooterElements.forEach { item ->
                        PageStructure(
                            element = item,
                            elementClickEvent = pageViewModel.elementClickEvent,
                            pageViewModel = pageViewModel,
                            sharedFlowViewModel = searchFlowViewModel
                        )
                    }
                }
            }
        })
}

/**
 * Hilt provides the page view model unless one is passed in. onPayNow becomes the payment exit and
 * onPayLater the confirmation exit.
 */
@ExperimentalCoroutinesApi
@FlowPreview
@ExperimentalAnimationApi
@ExperimentalMaterialApi
@Composable
fun SearchTripDetailsScreen(
    navigationEventHandler: (AppLevelAction) -> Unit,
    pageViewModel: SearchTripDetailsViewModel = hiltViewModel(),
    searchFlowViewModel: FlySearchFlowViewModel,
    onPayNow: () -> Unit,
    onPayLater: () -> Unit
) {
    // Reassigned on every recomposition, so the view model always calls the current handler.
    pageViewModel.appLevelActionEvent = navigationEventHandler

    // Page-level HTTP error modal. Missing modalError parts fall back to empty text and no
    // buttons.
    if (pageViewModel.baseState.httpError) {
        Dialog(onDismissRequest = {
            pageViewModel.baseState.httpError = false
        }) {
            val errorTitle = pageViewModel.baseState.modalError?.header ?: ""
            val errorBody = pageViewModel.baseState.modalError?.body ?: ""
            val listOfButtons = pageViewModel.baseState.modalError?.listOfButtons ?: listOf()
            MoleculePopUp400500ErrorState(header = errorTitle,
                body = errorBody,
                listOfButtons = listOfButtons,
                closeClicked = {
                    pageViewModel.baseState.httpError = false
                })
        }
    }

    // A separate modal for errors held on the shared flow state. It has its own flag and can
    // appear alongside the page-level one.
    if (searchFlowViewModel.state.httpError) {
        Dialog(onDismissRequest = {
            searchFlowViewModel.state.httpError = false
        }) {
            val errorTitle = searchFlowViewModel.state.modalError?.header ?: ""
            val errorBody = searchFlowViewModel.state.modalError?.body ?: ""
            val listOfButtons = searchFlowViewModel.state.modalError?.listOfButtons ?: listOf()
            MoleculePopUp400500ErrorState(header = errorTitle,
                body = errorBody,
                listOfButtons = listOfButtons,
                closeClicked = {
                    searchFlowViewModel.state.httpError = false
                })
        }
    }

    // Session expiry is reported to the app-level handler, and the flag is reset so a later
    // timeout fires again.
    LaunchedEffect(searchFlowViewModel.state.expirationTimeoutWasReached) {
        if (searchFlowViewModel.state.expirationTimeoutWasReached) {
            pageViewModel.appLevelActionEvent(AppLevelAction.BookingFlowSessionExpired)
            searchFlowViewModel.state.expirationTimeoutWasReached = false
        }
    }

    LaunchedEffect(pageViewModel.baseState.list.isEmpty()) {
        // Keyed on emptiness, so this relaunches each time the list becomes empty again, not on
        // every size change. The ids are read from the flow state at launch.
        if (pageViewModel.baseState.list.isEmpty()) {
            val clientId = searchFlowViewModel.state.clientId
            val resultId = searchFlowViewModel.state.resultId
            val tripCode = searchFlowViewModel.state.tripTypeCodeValue
            val reservationType = searchFlowViewModel.state.reservationType
            pageViewModel.getTripDetails(
                clientId = clientId, resultId = resultId, tripType = tripCode, reservationType = reservationType
            )

            // The title is set once getTripDetails returns.
            pageViewModel.baseState.screenTitle = "Your Trip"
        }
    }

    // The price breakdown sheet draws the page's price breakdown.
    LaunchedEffect(pageViewModel.baseState.list.size) {
        // Only CardPriceBreakdown elements are kept. Keyed on list size, this reruns when the
        // count changes but not when elements are swapped at the same size.
        searchFlowViewModel.state.priceBreakdownBottomSheetElements = pageViewModel.baseState.list.filterIsInstance<CardPriceBreakdown>()
    }

    SearchTripDetailsPageContent(
        pageViewModel = pageViewModel, searchFlowViewModel,
        sendToPaymentPageAction = onPayNow, sendToConfirmationPageAction = onPayLater
    )
}
