/*
 * Renders a forgot-password form: a top bar, an instruction text, an email field and a send
 * button, all driven by state held in ForgotPasswordViewModel. On every recomposition the screen
 * hands the navigation handler to the view model. Email edits and focus loss go to the view
 * model's email methods, and the button calls resetPassword with onSuccess. While
 * loadingForgotPasswordRequest is true, a spinner replaces the button. An error dialog appears
 * whenever showModalError is set.
 */
package com.dalbevan.app2.screens.loggedout

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.dalbevan.app2.screens.AppLevelAction
import com.dalbevan.electra.composables.AtomButtonPrimary
import com.dalbevan.electra.composables.AtomInputFieldPrimary
import com.dalbevan.electra.composables.AtomTopAppBarC15
import com.dalbevan.electra.composables.InputFieldType
import com.dalbevan.electra.composables.MoleculePopUp400500ErrorState
import com.dalbevan.electra.composables.MyCustomTextFieldTheme
import com.dalbevan.electra.composables.Spacer40

@Composable
fun ForgotPasswordScreen(
  return_: () -> Unit,
  onSuccess: () -> Unit,
  viewModel: ForgotPasswordViewModel = androidx.hilt.navigation.compose.hiltViewModel(),
  navigationEventHandler: (AppLevelAction) -> Unit
) {
  // This assignment runs on every recomposition, so the view model always holds the handler from
  // the latest call.
  viewModel.appLevelActionEvent = navigationEventHandler
  Column(
    modifier = Modifier,
    horizontalAlignment = Alignment.Start
  ) {
    AtomTopAppBarC15(
      navIconOnClickEvent = { return_() },
      title = "Forgot Password",
    )
    Spacer40()
    Column(
      modifier = Modifier
        .fillMaxSize()
        .padding(horizontal = 16.dp),
      horizontalAlignment = Alignment.Start
    ) {
      //Begin Error Modal
      if (viewModel.state.showModalError) {
        // Both an outside dismiss and the popup's close button clear modalError and reset
        // showModalError, which drops the dialog on the next recomposition.
        Dialog(
          onDismissRequest = {
            viewModel.state.modalError = null
            viewModel.state.showModalError = false
          },
        ) {
          // If modalError is null, the header and body fall back to empty text and the button list
          // falls back to empty.
          MoleculePopUp400500ErrorState(
            header = viewModel.state.modalError?.header ?: "",
            body = viewModel.state.modalError?.body ?: "",
            listOfButtons = viewModel.state.modalError?.listOfButtons ?: emptyList(),
            closeClicked = {
              viewModel.state.modalError = null
              viewModel.state.showModalError = false
            },
          )
        }
      }
      Text(
        text = "To reset your password, please confirm the email below. A reset password link will be sent to your email listed below.",
        modifier = Modifier,
      )
      Spacer40()
      // The field shows an error only when emailError is non-blank, so an empty or blank string
      // means no error.
      AtomInputFieldPrimary(
        value = viewModel.state.email,
        onValueChange = viewModel::onUpdateEmail,
        placeholder = "Email",
        inputFieldHasError = viewModel.state.emailError.isNotBlank(),
        errorText = viewModel.state.emailError,
        inputFieldType = InputFieldType.EMAIL,
        loseFocusEvent = viewModel::onFocusLostEmail,
      )
      // weight(1f) gives this area the column's leftover height, and the Box's BottomCenter
      // alignment pins the spinner or button to its bottom edge.
      Crossfade(
        targetState = viewModel.state.loadingForgotPasswordRequest,
        modifier = Modifier
          .weight(1f)
          .fillMaxWidth(),
      ) {
        Box(
          modifier = Modifier.fillMaxSize(),
          contentAlignment = Alignment.BottomCenter,
        ) {
          if (it) {
            MyCustomTextFieldTheme {
              CircularProgressIndicator()
            }
          } else if (!it) {
            // The button is enabled only while validInput is true, and resetPassword receives
            // onSuccess.
            AtomButtonPrimary(
              onClick = { viewModel.resetPassword(onSuccess) },
              text = "SEND RESET LINK",
              isEnabled = viewModel.state.validInput,
            )
          }
        }
      }
      // Three Spacer40 calls keep space between the button area and the bottom edge.
      Spacer40()
      Spacer40()
      Spacer40()
    }
  }
}
