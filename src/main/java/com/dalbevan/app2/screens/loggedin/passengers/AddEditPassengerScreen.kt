/*
 * Shows the screen for adding, editing or removing a passenger, with its content drawn by
 * TypicalScreen from the view model's state. The function connects the view model to the
 * navigation handler and to the shared fly search flow, then initializes it once with the selected
 * passenger's page type. Two flags in additionalState open dialogs. One confirms removal, and the
 * other lets the user pick a lead passenger from the server-driven page data. Both dialogs change
 * the selected leg's passenger list in searchFlowViewModel.state directly, then navigate Up.
 */
package com.dalbevan.app2.screens.loggedin.passengers

import android.annotation.SuppressLint
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.dalbevan.app2.mapper.domain_to_composable.displayName
import com.dalbevan.app2.misc.TypicalScreen
import com.dalbevan.app2.models.domain.element.SubPagePassengerAddEdit
import com.dalbevan.app2.screens.AppLevelAction
import com.dalbevan.app2.screens.SduiPageType
import com.dalbevan.app2.screens.loggedin.fly.FlySearchFlowViewModel
import com.dalbevan.app2.screens.loggedin.fly.findSduiType
import com.dalbevan.electra.composables.AtomButtonCardSecondaryS1
import com.dalbevan.electra.composables.ImageDataClass
import com.dalbevan.electra.composables.PopUpCardIconHeadlineSubcopyCTAprimaryCTAsecondary
import com.dalbevan.electra.theme.WUTypography

@SuppressLint("SuspiciousIndentation")
@Composable
fun AddEditPassengerScreen(
    navigationEventHandler: (AppLevelAction) -> Unit,
    viewModel: AddEditPassengerScreenViewModel = hiltViewModel(),
    searchFlowViewModel: FlySearchFlowViewModel,
    selectedPassengerId: String = ""
) {

    // This is reassigned on every recomposition, so the view model always calls the handler passed
    // in most recently.
    viewModel.appLevelActionEvent = navigationEventHandler


    // Keyed on Unit, so this runs once while the screen stays composed; later changes to
    // selectedPassengerId or searchFlowViewModel are not picked up.
    LaunchedEffect(Unit) {
        // Both fields are set before initialize is called.
        viewModel.searchFlowViewModel = searchFlowViewModel
        viewModel.passengerId = selectedPassengerId
        viewModel.initialize( SduiPageType.AddEditPassengerScreen(selectedPassengerId))
    }

    // This runs on every recomposition, so any title placed in baseState is replaced with an empty
    // string before TypicalScreen draws it.
    viewModel.baseState.screenTitle = ""


    // Dismissing the dialog, pressing Cancel and tapping the corner close button only clear the
    // flag. Only the primary button changes the passenger list.
    if (viewModel.additionalState.showDeleteDialog) {

        Dialog(onDismissRequest = {
            viewModel.additionalState.showDeleteDialog = false
        }
        ) {
            PopUpCardIconHeadlineSubcopyCTAprimaryCTAsecondary(
                headline = "Remove passenger",
                iconUrl = "",
                header = "",
                subcopy = "Are you sure you want to remove this passenger from this flight?",
                ctaPrimary = "Remove",
                ctaSecondary = "Cancel",
                onCtaBtnSecondaryClick =  {
                    viewModel.additionalState.showDeleteDialog = false
                },
                onCtaBtnPrimaryClick =  {
                    viewModel.additionalState.showDeleteDialog = false
                    val searchFlowViewModel = viewModel.searchFlowViewModel
                    searchFlowViewModel.state.listOfPassengerInfoForEachLeg[searchFlowViewModel.state.selectedLegIndexForPassengerEdit].passengers.removeIf { it.passengerId == viewModel.passengerId }

                    viewModel.also {
                        // Here the name state refers to the view model itself. This calls the
                        // navigation handler assigned at the top of the function, after the
                        // passengers whose passengerId matches have been removed from the selected
                        // leg.
                        val state = viewModel
                        state.appLevelActionEvent(
                            AppLevelAction.Up
                        )
                    }
                },
                cornerCloseClick = {
                    viewModel.additionalState.showDeleteDialog = false
                },
                showCloseIcon = false
            )
        }
    }

    // The list comes from the first result of findSduiType. That result must exist and its first
    // value must be a SubPagePassengerAddEdit, or the indexing or the cast throws.
    if(viewModel.additionalState.changeLeadPassenger){
        AlertDialog(
            onDismissRequest = {
                viewModel.additionalState.changeLeadPassenger = false
            },
            title = { },
            text = {
                val analyze =  findSduiType("SubPagePassengerAddEdit", viewModel.baseState.list)
                Column {
                    ( analyze[0].first as SubPagePassengerAddEdit).data.leadPassengers.forEach {
                        Text(
                            it.displayName(),
                            Modifier.clickable {
                                // Choosing the passenger who is already selected leaves the list
                                // as it is and only navigates Up.
                                if(it.id==selectedPassengerId){
                                    navigationEventHandler(AppLevelAction.Up)
                                }else {
                                    // In removeIf, the name it refers to each list entry, not the
                                    // chosen lead passenger. The selected passenger is removed,
                                    // then the chosen one is mapped and added at the end, so its
                                    // position in the leg's list changes.
                                    searchFlowViewModel.state.listOfPassengerInfoForEachLeg[searchFlowViewModel.state.selectedLegIndexForPassengerEdit].passengers.removeIf { it.passengerId == selectedPassengerId }
                                    searchFlowViewModel.state.listOfPassengerInfoForEachLeg[searchFlowViewModel.state.selectedLegIndexForPassengerEdit].passengers.add(it.mapTo(ImageDataClass()))
                                    navigationEventHandler(AppLevelAction.Up)
                                }
                            }.padding(vertical = 16.dp).fillMaxWidth(), style =  WUTypography.body1_a )
                    }
                }


            },
            confirmButton = {
                AtomButtonCardSecondaryS1(
                       onClick =  {
                           viewModel.additionalState.changeLeadPassenger = false
                       },
                       secondaryButtonText = "CANCEL"
                      )
            }
        )
    }

      // This is drawn whatever the dialog flags are, so the dialogs appear over the normal content
      // instead of replacing it.
      TypicalScreen(viewModel, null, true, true)
}
