/*
 * Two Compose screens let the user pick an airport in a full-size sheet, one bound to
 * FromSearchAirportBottomSheetViewModel and one to ToSearchAirportBottomSheetViewModel, both
 * supplied by Hilt unless the caller passes one. Each screen draws only from its view model's
 * bottomSheetState: three flags open error dialogs, a snack bar message restarts an effect, and
 * four text fields choose what the crossfade shows. Callers supply the close, selection and snack
 * bar callbacks. The selection callback is passed on to the content, and snack bar text reaches
 * the caller through the effect helpers.
 */
package com.dalbevan.app2.screens.loggedin.searchairport

import android.annotation.SuppressLint
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import com.dalbevan.app.app.R
import com.dalbevan.electra.composables.bottomsheets.AirportDataClass
import kotlinx.coroutines.flow.collectLatest

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Suppress("UnusedPrivateMember")
@Composable
fun FromSearchAirportBottomSheet(
    closeEvent: () -> Unit,
    airportSelected: (AirportDataClass) -> Unit,
    viewModel: FromSearchAirportBottomSheetViewModel = hiltViewModel(),
    type: SearchAirportBottomSheetType,
    snackBarEvent: (message: String) -> Unit
) {
    val scaffoldState = rememberScaffoldState()

    // The constant key means this effect starts once when the sheet enters composition and is not
    // restarted by recomposition. collectLatest restarts the block for each new query value,
    // cancelling the previous block if it is still suspended.
    LaunchedEffect(key1 = "locked") {
        viewModel.bottomSheetState.query.collectLatest { viewModel.initQueryCheck(it) }
    }

    Scaffold(
        modifier = Modifier.statusBarsPadding(),
        scaffoldState = scaffoldState,
        // Snack bars are shown by the caller through [snackBarEvent].
        snackbarHost = {}
    ) {

        /**
         * Reacts to changes of the snack bar message requested by the view model.
         */
        LaunchedEffect(key1 = viewModel.bottomSheetState.snackBarMessage) {
            // The helper returns a function that is invoked with this effect's CoroutineScope. The
            // effect restarts whenever snackBarMessage changes, so each new message gets a fresh
            // run.
            SnackBarMessageEffect(viewModel, snackBarEvent)(this)
        }

        // Keyed on type, so passing a different type reruns the load, while recomposing with the
        // same type does not.
        LaunchedEffect(type) {
            LoadPageContentForType(type, viewModel)(this)
        }

        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top,
            ) {
                IconButton(
                    onClick = { closeEvent() },
                    content = {
                        Icon(Icons.Rounded.Close, stringResource(R.string.loading_close_button_desc))
                    }
                )
            }

            // Each error flag is checked on its own, so if two flags are true, both dialogs are
            // composed. Dismissing by back press or an outside tap runs only the matching clear
            // action.
            if (viewModel.bottomSheetState.networkError) {
                Dialog(
                    onDismissRequest = {
                        ClearNetworkErrorAction(viewModel)()
                    }
                ) {
                    WifiUnavailableContent(viewModel)()
                }
            }

            if (viewModel.bottomSheetState.showModalError) {
                Dialog(
                    onDismissRequest = {
                        ClearModalErrorAction(viewModel)()
                    }
                ) {
                    ModalErrorContent(viewModel)()
                }
            }

            if (viewModel.bottomSheetState.genericError) {
                Dialog(
                    onDismissRequest = {
                        ClearGenericErrorAction(viewModel)()
                    }
                ) {
                    GenericErrorContent(viewModel)()
                }
            }

            /**
             * Swaps between the search content and a selected sub page.
             */
            Crossfade(
                targetState =
                viewModel.bottomSheetState.inputFieldDomainModel.value.labelText.value.isEmpty() &&
                        viewModel.bottomSheetState.inputFieldDomainModel.value.optionalPlaceholderText.value.isEmpty() &&
                        viewModel.bottomSheetState.inputFieldDomainModel.value.optionalLeadingIconButton.buttonIconImage.imageUrl.isEmpty() &&
                        viewModel.bottomSheetState.subPageTitle.isEmpty(),
            ) {
                // The Boolean target state is handed to the content function built from the view
                // model and the selection callback.
                FromSearchAirportBottomSheetContent(viewModel, airportSelected)(it)
            }
        }
    }
}

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Suppress("UnusedPrivateMember")
@Composable
fun ToSearchAirportBottomSheet(
    closeEvent: () -> Unit,
    airportSelected: (AirportDataClass) -> Unit,
    viewModel: ToSearchAirportBottomSheetViewModel = hiltViewModel(),
    type: SearchAirportBottomSheetType,
    snackBarEvent: (message: String) -> Unit
) {
    val scaffoldState = rememberScaffoldState()

    // This variant takes no query argument and collects no flow here. initQueryCheck runs once per
    // entry into composition because the key never changes.
    LaunchedEffect(key1 = "locked") {
        viewModel.initQueryCheck()
    }

    Scaffold(
        modifier = Modifier.statusBarsPadding(),
        scaffoldState = scaffoldState,
        // Snack bars are shown by the caller through [snackBarEvent].
        snackbarHost = {}
    ) {

        /**
         * Reacts to changes of the snack bar message requested by the view model.
         */
        LaunchedEffect(key1 = viewModel.bottomSheetState.snackBarMessage) {
            // Unlike the other sheet, the returned function is invoked without the effect's scope,
            // and it still reruns whenever snackBarMessage changes.
            ToSearchAirportBottomSheetSnackBarEffect(viewModel, snackBarEvent)()
        }

        LaunchedEffect(type) {
            // The type-specific load reruns only when type changes, which mirrors the other sheet.
            ToSearchAirportBottomSheetTypeEffect(type, viewModel)()
        }

        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top,
            ) {
                IconButton(
                    onClick = { closeEvent() },
                    content = {
                        Icon(Icons.Rounded.Close, stringResource(R.string.loading_close_button_desc))
                    }
                )
            }

            // The dialogs follow the same pattern as the other sheet, each shown while its flag is
            // true and cleared by its own dismiss action.
            if (viewModel.bottomSheetState.networkError) {
                Dialog(
                    onDismissRequest = {
                        ToSearchAirportBottomSheetClearNetworkError(viewModel)()
                    }
                ) {
                    ToSearchAirportBottomSheetWifiPopUp(viewModel)()
                }
            }

            if (viewModel.bottomSheetState.showModalError) {
                Dialog(
                    onDismissRequest = {
                        ToSearchAirportBottomSheetClearModalError(viewModel)()
                    }
                ) {
                    // ErrorStateContent is called directly as a composable rather than through a
                    // returned function.
                    ErrorStateContent(viewModel)
                }
            }

            if (viewModel.bottomSheetState.genericError) {
                Dialog(
                    onDismissRequest = {
                        GenericErrorDismiss(viewModel)()
                    }
                ) {
                    GenericErrorContent(viewModel)
                }
            }

            /**
             * Swaps between the search content and a selected sub page.
             */
            Crossfade(
                targetState =
                viewModel.bottomSheetState.inputFieldDomainModel.value.labelText.value.isEmpty() &&
                        viewModel.bottomSheetState.inputFieldDomainModel.value.optionalPlaceholderText.value.isEmpty() &&
                        viewModel.bottomSheetState.inputFieldDomainModel.value.optionalLeadingIconButton.buttonIconImage.imageUrl.isEmpty() &&
                        viewModel.bottomSheetState.subPageTitle.isEmpty(),
            ) {
                // SubPageContent receives the Boolean target together with the view model and the
                // selection callback, so a chosen airport reaches the caller from here.
                SubPageContent(it, viewModel, airportSelected)
            }
        }
    }
}
