/*
 * Renders a news details page from a view model's baseState: a top bar with the model's title and
 * back action, two error dialogs driven by flags, and a body that crossfades between a loading
 * logo and the page items. NewsDetailsScreen stores the navigation callback on the model, calls
 * init with the news id, then hands the model to NewsDetailsPageContent. Each dialog closes by
 * clearing its own flag, whether dismissed or closed through its button.
 */
package com.dalbevan.app2.screens.loggedin.member

import android.annotation.SuppressLint
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.google.accompanist.insets.navigationBarsPadding
import com.dalbevan.app2.misc.PageStructure
import com.dalbevan.app2.screens.AppLevelAction
import com.dalbevan.electra.composables.AtomLoadingLogo921
import com.dalbevan.electra.composables.AtomTopAppBarC18
import com.dalbevan.electra.composables.MoleculePopUp400500ErrorState
import com.dalbevan.electra.composables.MoleculePopUpWifiUnavailable
import com.dalbevan.electra.theme.LocalAmbientDalbeVanColors

/**
 * The Scaffold's content padding is not applied, hence the lint suppression.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun NewsDetailsPageContent(model: NewsDetailsViewModel) {

    // While httpError is set, the modal shows modalError's header, body and buttons, falling back
    // to empty text and no buttons if modalError is null.
    if (model.baseState.httpError) {
        Dialog(
            onDismissRequest = { model.baseState.httpError = false },
            content = {
                MoleculePopUp400500ErrorState(
                    model.baseState.modalError?.header ?: "",
                    model.baseState.modalError?.body ?: "",
                    model.baseState.modalError?.listOfButtons ?: emptyList(),
                    closeClicked = {
                        model.baseState.httpError = false
                    }
                )
            }
        )
    }

    // The navigation icon reports AppLevelAction.Up through the callback stored on the model.
    Scaffold(
        topBar = {
            AtomTopAppBarC18(
                navIconOnClickEvent = { model.appLevelActionEvent(AppLevelAction.Up) },
                title = model.baseState.screenTitle,
                backgroundColor = LocalAmbientDalbeVanColors.current.surface_s2,
            )
        }
    ) {
        // Unlike the HTTP error dialog, this one sits inside the Scaffold content.
        if (model.baseState.networkError) {
            Dialog(
                onDismissRequest = {
                    model.baseState.networkError = false
                },
                content = {
                    MoleculePopUpWifiUnavailable(closeClicked = {
                        model.baseState.networkError = false
                    }) }
            )
        }
        // The target is true while the list is empty, so the loading logo shows instead of a blank
        // page, and the view fades to the list once items are present.
        Crossfade(
            targetState = model.baseState.list.isEmpty(),
        ) {
            if (it) {
                // Only the primary color is overridden, so the logo is drawn in textOrIcon_c3.
                MaterialTheme(
                    colors = MaterialTheme.colors.copy(primary = LocalAmbientDalbeVanColors.current.textOrIcon_c3),
                    content = { AtomLoadingLogo921() }
                )
            } else {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(LocalAmbientDalbeVanColors.current.surface_s2)
                        .verticalScroll(rememberScrollState())
                        .navigationBarsPadding(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Items are drawn in list order by PageStructure, all sharing the model's
                    // single elementClickEvent handler.
                    model.baseState.list.forEach { listItem ->
                        PageStructure(
                            listItem,
                            model.elementClickEvent
                        )
                    }
                }
            }
        }
    }
}

/**
 * The default model is scoped to the current ViewModelStoreOwner; checkNotNull throws with the
 * given message if none is provided.
 */
@Composable
fun NewsDetailsScreen(
    appLevelActionEvent: (AppLevelAction) -> Unit,
    newsId: String?,
    model: NewsDetailsViewModel =
        hiltViewModel(
            checkNotNull(LocalViewModelStoreOwner.current) {
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            }
        )
) {
    // Assigned on each composition, so the model holds the latest callback before the top bar can
    // invoke it.
    model.appLevelActionEvent = appLevelActionEvent
    // Called on every composition of this screen, and newsId may be null.
    model.init(newsId)
    NewsDetailsPageContent(model)
}
