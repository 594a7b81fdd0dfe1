/*
 * Hosts the pet add/edit page. On every composition it hands the navigation callback to its view
 * model. Once, it seeds the model with the shared flight-search model and passenger id before
 * initializing the page. It draws the body through TypicalScreen. A flag in the model's additional
 * state opens a removal dialog, and confirming it deletes the matching passenger from the selected
 * leg in the shared search state and navigates up.
 */
package com.dalbevan.app2.screens.loggedin.passengers

import android.annotation.SuppressLint
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import com.dalbevan.app2.misc.TypicalScreen
import com.dalbevan.app2.screens.AppLevelAction
import com.dalbevan.app2.screens.SduiPageType
import com.dalbevan.app2.screens.loggedin.fly.FlySearchFlowViewModel
import com.dalbevan.electra.composables.PopUpCardIconHeadlineSubcopyCTAprimaryCTAsecondary

@SuppressLint("SuspiciousIndentation")
@Composable
fun AddEditPetScreen(
    appLevelActionEvent: (AppLevelAction) -> Unit,
    model: AddEditPetScreenViewModel = hiltViewModel(),
    searchFlowViewModel: FlySearchFlowViewModel,
    id: String = ""
) {
    // Reassigned on each recomposition, so the model always calls the most recent callback.
    model.appLevelActionEvent = appLevelActionEvent
    // Keyed on Unit, so this runs once while the screen stays composed. Later values of
    // id or searchFlowViewModel never reach the model.
    LaunchedEffect(Unit) {
        model.searchFlowViewModel = searchFlowViewModel
        model.passengerId = id
        model.initialize(SduiPageType.AddEditPetScreen(id))
    }

    // Reset on every composition, so the title stays empty whatever the model sets.
    model.baseState.screenTitle = ""

    if (true == model.additionalState.showDeleteDialog) {
        Dialog(onDismissRequest = { model.additionalState.showDeleteDialog = false }) {
            PopUpCardIconHeadlineSubcopyCTAprimaryCTAsecondary(
                "Remove passenger",
                "",
                "",
                "Are you sure you want to remove this passenger from this flight?",
                "Remove",
                "Cancel",
                {
                    model.additionalState.showDeleteDialog = false
                },
                {
                    model.additionalState.showDeleteDialog = false
                    // Removes every entry on the selected leg whose passengerId equals this
                    // screen's id; the selected leg index must lie within the list.
                    model.searchFlowViewModel.state.listOfPassengerInfoForEachLeg[model.searchFlowViewModel.state.selectedLegIndexForPassengerEdit].passengers.removeIf { e ->
                        e.passengerId == model.passengerId
                    }
                    model.appLevelActionEvent(AppLevelAction.Up)
                },
                {
                    model.additionalState.showDeleteDialog = false
                },
                true,
            )
        }
    }

    TypicalScreen(model, null, true, true)
}
