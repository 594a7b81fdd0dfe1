/*
 * Shows the booking confirmation page. On entry it clears the working search state held by the
 * shared flight search view model, then asks the page view model for either request-quote or
 * instant-book confirmation content, depending on which post body the flow left behind.
 * SearchConfirmationScreen sets the app-level callback, shows the error dialog and checks for
 * session expiry, then hands off to SearchConfirmationPageContent. That function lays the page out
 * under a modal bottom sheet. Navigation and sheet visibility are driven by boolean flags on the
 * page view model's state, which effects consume and reset.
 */
package com.dalbevan.app2.screens.loggedin.fly

import android.util.Base64
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.dalbevan.app.app.R
import com.dalbevan.app2.screens.AppLevelAction
import com.dalbevan.electra.composables.MoleculePopUp400500ErrorState
import com.dalbevan.electra.theme.LocalAmbientDalbeVanColors
import org.json.JSONObject

val SearchConfirmationLoadingContent: @Composable () -> Unit = {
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
 * Hub drawable, tinted with the theme's c18 text-or-icon color.
 */
val SearchConfirmationHubIcon: @Composable () -> Unit = {
    Icon(
        painterResource(id = R.drawable.ic_wu_hub_icon),
        contentDescription = "Hub Action Icon",
        tint = LocalAmbientDalbeVanColors.current.textOrIcon_c18
    )
}

val SearchConfirmationLoadingContentCopy: @Composable () -> Unit = {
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
 * The main Scaffold (top bar, footer, body) is the content behind a modal sheet. The sheet has its
 * own Scaffold holding the sheet body and sticky footer, and both are fed from pageViewModel.
 */
@ExperimentalMaterialApi
@Composable
fun SearchConfirmationPageContent(
    pageViewModel: SearchConfirmationViewModel,
    pageNextAction: () -> Unit,
    pageBackAction: () -> Unit
) {
    // One-shot trigger: when pageNextInvoked turns true, the effect navigates forward and clears
    // the flag. An effect restarts only when its key changes, so clearing the flag is what lets a
    // later true start it again.
    LaunchedEffect(pageViewModel.state.pageNextInvoked) {
        if (pageViewModel.state.pageNextInvoked) {
            pageNextAction()
            pageViewModel.state.pageNextInvoked = false
        }
    }
    // Same one-shot pattern for the back action.
    LaunchedEffect(pageViewModel.state.pageBackInvoked) {
        if (pageViewModel.state.pageBackInvoked) {
            pageBackAction()
            pageViewModel.state.pageBackInvoked = false
        }
    }

    // skipHalfExpanded makes the sheet move only between hidden and expanded. confirmValueChange
    // always returns true, so every change is accepted; it only mirrors a hide back into the view
    // state.
    val state = rememberModalBottomSheetState(
        initialValue = if (pageViewModel.state.showBottomSheet) ModalBottomSheetValue.Expanded else ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
        confirmValueChange = { modalBottomSheetValue ->
            // Keep the view state in sync when the sheet gets dismissed
            if (modalBottomSheetValue == ModalBottomSheetValue.Hidden) {
                pageViewModel.state.showBottomSheet = false
            }
            true
        }
    )
    // Drives the sheet from the flag: each change of showBottomSheet animates it open or closed.
    // Together with confirmValueChange, this keeps the flag and the sheet in step in both
    // directions.
    LaunchedEffect(pageViewModel.state.showBottomSheet) {
        if (pageViewModel.state.showBottomSheet) {
            state.show()
        } else {
            state.hide()
        }
    }

    ModalBottomSheetLayout(
        sheetContent = {
            Scaffold(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 100.dp, max = 500.dp)
                    .background(LocalAmbientDalbeVanColors.current.surface_s2),
                bottomBar = {
                    SearchConfirmationPageStickyFooter(pageViewModel)
                },
                content = { SearchConfirmationPageBody(pageViewModel, it) },
            )
        },
        sheetState = state,
        content = {
            Scaffold(
                topBar = { SearchConfirmationTopBar(pageViewModel) },
                bottomBar = { SearchConfirmationFooter(pageViewModel) },
                content = { pageContent(pageViewModel, it) },
            )
        }
    )
}

@ExperimentalMaterialApi
@Composable
fun SearchConfirmationScreen(
    appLevelActionEvent: (action: AppLevelAction) -> Unit,
    pageViewModel: SearchConfirmationViewModel = hiltViewModel(),
    searchFlowViewModel: FlySearchFlowViewModel,
    action: () -> Unit,
    back: () -> Unit
) {
    // Reassigned on every recomposition, so the view model always holds the latest callback; the
    // effects below call it through the view model.
    pageViewModel.appLevelActionEvent = appLevelActionEvent

    // Error modal shown while httpError is set. Missing modalError parts fall back to empty text
    // and no buttons, and dismissing outside the dialog clears the flag.
    if (pageViewModel.baseState.httpError) {
        Dialog(
            onDismissRequest = {
                pageViewModel.baseState.httpError = false
            }
        ) {
            MoleculePopUp400500ErrorState(
                header = pageViewModel.baseState.modalError?.header ?: "",
                body = pageViewModel.baseState.modalError?.body ?: "",
                listOfButtons = pageViewModel.baseState.modalError?.listOfButtons ?: listOf(),
                closeClicked = SearchConfirmationHttpErrorDismiss(pageViewModel)
            )
        }
    }

    // When the shared flow reports the booking session timed out, tell the app-level handler and
    // clear the flag so a later timeout triggers again.
    LaunchedEffect(searchFlowViewModel.state.expirationTimeoutWasReached) {
        if (searchFlowViewModel.state.expirationTimeoutWasReached) {
            pageViewModel.appLevelActionEvent(
                AppLevelAction.BookingFlowSessionExpired
            )
            searchFlowViewModel.state.expirationTimeoutWasReached = false
        }
    }

    // The constant key makes this run once when the screen enters composition, not on
    // recompositions.
    LaunchedEffect("locked") {
        // Reset the search flow state
        searchFlowViewModel.state.clientId = ""
        searchFlowViewModel.state.tripTypeDisplayValue = ""
        searchFlowViewModel.state.tripTypeCodeValue = ""
        searchFlowViewModel.state.searchLegTypeEnum = SearchLegType.ONE_WAY
        searchFlowViewModel.state.resultId = ""
        searchFlowViewModel.state.reservationType = ""
        searchFlowViewModel.state.flightLegs = arrayListOf()
        searchFlowViewModel.clearSavedSearchTripDetailsWorkingInformation()

        // Request quote is checked first, so if both post bodies are set only the request-quote
        // content is loaded; if neither is set, nothing is requested. The post bodies are not
        // among the fields reset above, so they are still readable here.
        when {
            searchFlowViewModel.state.confirmationPageRequestQuotePostBody != null -> {

                val requestQuotePostBody = searchFlowViewModel.state.confirmationPageRequestQuotePostBody
                pageViewModel.getRequestQuoteConfirmationPageContent(requestQuotePostBody!!)
            }
            // The post body's content is decoded with Base64 flag 0 (the default mode) and read as
            // UTF-8 JSON. Its reservationId is stored on the page state before the content request
            // is made.
            searchFlowViewModel.state.confirmationPageInstantBookPostBody != null -> {

                // The payload is base64-encoded JSON carrying the reservation id
                pageViewModel.state.reservationId = JSONObject(
                    String(Base64.decode(searchFlowViewModel.state.confirmationPageInstantBookPostBody!!.content, 0), Charsets.UTF_8)
                )
                    .getString("reservationId")

                val instantBookPostBody = searchFlowViewModel.state.confirmationPageInstantBookPostBody
                pageViewModel.getInstantBookConfirmationPageContent(instantBookPostBody!!)
            }
        }
    }

    // The caller's action and back callbacks become the page's forward and back navigation.
    SearchConfirmationPageContent(
        pageViewModel,
        action,
        back
    )
}
