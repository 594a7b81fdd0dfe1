/*
 * Renders the home screen: passes the caller's navigation handler to the view model, shows a modal
 * error dialog while the home state flags one, runs a first-load refresh guarded by a flag on the
 * user manager service, then draws the common screen layout on a transparent background.
 */
package com.dalbevan.app2.screens.loggedin.home

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.Dialog
import com.dalbevan.app2.misc.TypicalScreen
import com.dalbevan.app2.screens.AppLevelAction
import com.dalbevan.electra.composables.MoleculePopUp400500ErrorState

@Composable
fun HomeScreen(
    navigationEventHandler: (AppLevelAction) -> Unit,
    viewModel: HomeScreenViewModel = hiltViewModel()
) {
    // Reassigned on every recomposition, so the view model uses the most recently supplied
    // handler.
    viewModel.appLevelActionEvent = navigationEventHandler

    if(viewModel.homeState.showModalError) {
        Dialog(
            onDismissRequest = {
                viewModel.homeState.modalError = null
                viewModel.homeState.showModalError = false
            }
        ) {
            // A null modalError renders empty header and body with no buttons.
            MoleculePopUp400500ErrorState(
                header = viewModel.homeState.modalError?.header ?:"",
                body = viewModel.homeState.modalError?.body?:"",
                listOfButtons = viewModel.homeState.modalError?.listOfButtons?:emptyList(),
                closeClicked = {
                    viewModel.homeState.modalError = null
                    viewModel.homeState.showModalError = false
                }
            )
        }
    }

    // Refresh the page only the first time the home screen is loaded
    if (! viewModel.appUserManagerService.homeScreenIsLoaded) {
        // The flag is set before refreshPage runs, so a recomposition triggered meanwhile does not
        // start a second refresh.
        viewModel.appUserManagerService.homeScreenIsLoaded = true
        viewModel.refreshPage()
    }


    TypicalScreen(viewModel, pageBackgroundColor = Color.Transparent)
}
