package com.dalbevan.app2.screens.loggedin.webToCase

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.runtime.LaunchedEffect
import com.dalbevan.app2.misc.TypicalScreen
import com.dalbevan.app2.models.domain.element.ButtonSingleCTAButton
import com.dalbevan.app2.models.domain.element.ContainerEmpty
import com.dalbevan.app2.screens.AppLevelAction
import com.dalbevan.electra.theme.LocalAmbientDalbeVanColors

@Composable
fun WebToCaseScreen(
    appLevelActionEvent: (AppLevelAction) -> Unit,
    model: WebToCaseViewModel = hiltViewModel(),
    snackBarEvent: (String) -> Unit
) {
    //the screen itself only needs to handle the AppLevel Actions
    model.appLevelActionEvent = appLevelActionEvent

    //look for the success state
    LaunchedEffect(model.state.submitWasSuccessful) {
        // Setting the flag back to false changes this effect's key, so the effect restarts and
        // does nothing on that pass.
        if(model.state.submitWasSuccessful) {
            //reset state
            model.state.listOfFormFields.clear()
            model.state.listOfDropdownFormFields.clear()
            model.state.listOfTextValuesForDropdowns.clear()

            model.state.buttonRequiredKeys.clear()
            model.state.buttonStickyFooterIsEnabled = false
            model.state.submitWasSuccessful = false

            // Everything is emptied before loadPage so the reloaded form starts from empty lists
            // and no required keys.
            model.baseState.list.clear()

            //reload the form
            model.loadPage()
            model.state.submitWasSuccessful = false
        }
    }

    //look for snack bar messages and fire off events
    LaunchedEffect(model.state.snackBarMessage.length > 0) {
        // The key is a Boolean, so this reruns only when the message switches between empty and
        // non-empty; clearing it below lets the next message fire.
        if(model.state.snackBarMessage.length > 0) {
            snackBarEvent(model.state.snackBarMessage)
            //reset state so it doesn't fire again
            model.state.snackBarMessage = ""
        }
    }

    //collect the required payload keys of the buttons in the sticky footer
    LaunchedEffect(model.baseState.stickyFooterElements.isEmpty()) {
        // Runs on first composition and again when the footer goes between empty and filled.
        // Buttons wrapped in ContainerEmpty are read first, then the first bare Button.
        model.baseState.stickyFooterElements.filter {
            it.type == "ContainerEmpty"
        }.forEach {
            // The casts rely on the type strings matching the classes; a mismatch throws
            // ClassCastException.
            if((it as ContainerEmpty).data?.element?.type == "Button") {
                (it.data!!.element as ButtonSingleCTAButton).data.button.action.outboundPayloadKeys.forEach {
                    if(it.isRequired) {
                        model.state.buttonRequiredKeys.add(it.key)
                    }
                }
            }
        }

        //okay scan these again but now look for button elements
        model.baseState.stickyFooterElements.find { it.type == "Button" }?.let {
            (it as ButtonSingleCTAButton).data.button.action.outboundPayloadKeys.forEach {
                if(it.isRequired) {
                    model.state.buttonRequiredKeys.add(it.key)
                }
            }
        }
    }

    val dalbeVanColors = LocalAmbientDalbeVanColors.current

    TypicalScreen(
        viewModel = model,
        hasTopAppBar = true,
        pageBackgroundColor = dalbeVanColors.surface_s2
    )
}
