/*
 * Builds the sign-in screen: email and password fields write into the view model's mutable state,
 * get checked on each change and on focus loss, and call signIn from the button or the keyboard's
 * done action. The screen hands its navigation handler to the view model and overrides back
 * presses only between resume and pause. It fires redirect callbacks when the user service reports
 * a logged-in user or an unseen in-or-up screen. Errors appear in a dialog driven by
 * showModalError and modalError, and both are cleared together when it closes.
 */
package com.dalbevan.app2.screens.loggedout.signin

import androidx.activity.compose.BackHandler
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.google.accompanist.insets.navigationBarsPadding
import com.google.accompanist.insets.statusBarsPadding
import com.dalbevan.app.app.R
import com.dalbevan.app2.screens.AppLevelAction
import com.dalbevan.app2.screens.loggedout.ModalError
import com.dalbevan.electra.composables.AtomButtonPrimary
import com.dalbevan.electra.composables.AtomInputFieldPrimary
import com.dalbevan.electra.composables.AtomInputFieldSecondary
import com.dalbevan.electra.composables.InlineTextActionAndStyle
import com.dalbevan.electra.composables.InputFieldType
import com.dalbevan.electra.composables.MoleculePopUp400500ErrorState
import com.dalbevan.electra.composables.MoleculeTextGroupImageText
import com.dalbevan.electra.composables.MoleculeTextGroupbodycopylink
import com.dalbevan.electra.composables.MyCustomTextFieldTheme
import com.dalbevan.electra.composables.Spacer14
import com.dalbevan.electra.composables.Spacer32
import com.dalbevan.electra.composables.Spacer42
import com.dalbevan.electra.composables.Spacer8

@Composable
fun SignInScreen(
    onSignin: () -> Unit,
    onSignUp: () -> Unit,
    onForgotPassword: () -> Unit,
    onBack: () -> Unit,
    viewModel: SignInScreenViewModel = hiltViewModel(),
    onInOrUpPressed: () -> Unit,
    navigationEventHandler: (app: AppLevelAction) -> Unit)
{
    // This is assigned on every recomposition, so the view model holds the handler from the latest
    // call.
    viewModel.appLevelActionEvent = navigationEventHandler
    // Starts false, so back handling stays off until the first ON_RESUME; remember keeps the value
    // across recompositions.
    val enabled = remember { mutableStateOf(false) }
    //need to add this for click to buttons back pressed
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // The effect is keyed on lifecycle, so if the owner changes, onDispose removes the old
    // observer before a new one is added.
    DisposableEffect(lifecycle) {
        val observer = LifecycleEventObserver { _, event ->
            if(event == Lifecycle.Event.ON_RESUME)
            {
                // re-register the back listener
                enabled.value = true
                // This runs on every resume, so coming back from another screen or from the
                // background logs the page view again.
                viewModel.logMixpanelEvent("ViewPage_Sign-in", listOf())
            }
            else if(event == Lifecycle.Event.ON_PAUSE)
            {
                // With this off, other back handlers receive the press while this screen is
                // paused.
                enabled.value = false
                // remove back listener
            }
        }
        // An observer added to a lifecycle that is already resumed is brought up to the current
        // state, so it gets ON_RESUME right away and enables back handling.
        lifecycle.addObserver(observer)

        onDispose {
            lifecycle.removeObserver(observer)
        }
    }
    // 💡 This is the key: it *replaces* back handling when composable is in view
    BackHandler(enabled = enabled.value, onBack = onBack)


    // An effect keyed on Unit runs once each time this branch enters composition, not on every
    // recomposition.
    if(viewModel.appUserManagerService.loggedIn) {
        LaunchedEffect(Unit) {
            onSignin()
        }
    }
    // This check is separate from the logged-in check, so both callbacks can fire in the same
    // composition.
    if(!viewModel.appUserManagerService.hasSeenInOrUpScreen){
        LaunchedEffect(Unit) {
            onInOrUpPressed()
        }
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
            .statusBarsPadding()
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // showModalError decides whether the dialog is visible and modalError supplies its
        // content; if modalError is null while shown, the header and body are empty and there are
        // no buttons.
        if (viewModel.state.showModalError) {
            // Dismissing clears both fields, so the next error starts from a clean state.
            Dialog(onDismissRequest = {
                viewModel.state.modalError = null
                viewModel.state.showModalError = false
            }) {
                val modal: ModalError? = viewModel.state.modalError
                val header2 = modal?.header ?: ""
                val body2 = modal?.body ?: ""
                val listOfButtons = modal?.listOfButtons ?: listOf()
                MoleculePopUp400500ErrorState(
                    header = header2,
                    body = body2,
                    listOfButtons = listOfButtons,
                    closeClicked = {
                        viewModel.state.modalError = null
                        viewModel.state.showModalError = false
                    }
                )
            }
        }
        Spacer42()
        Spacer42()
        MoleculeTextGroupImageText(
            iconID = R.drawable.ic_logo_dalbevan,
            title = "Welcome Back!"
        )
        Spacer42()
        Spacer42()
        // Each keystroke clears emailError and reruns validateInput, so validInput follows the
        // typing while error text shows only after focus loss.
        AtomInputFieldPrimary(
            value = viewModel.state.email,
            onValueChange = {
                viewModel.state.email = it
                viewModel.state.emailError = ""
                viewModel.validateInput()
            },
            placeholder = "Email",
            inputFieldHasError = viewModel.state.emailError.isNotBlank(),
            errorText = viewModel.state.emailError,
            inputFieldType = InputFieldType.EMAIL,
            loseFocusEvent = {
                if (!viewModel.localUserInputValidator.isEmail(viewModel.state.email)) {
                    viewModel.state.emailError = "Email format is incorrect"
                }
                if (viewModel.localUserInputValidator.isMissingInput(viewModel.state.email)) {
                    // When both checks match, this second assignment wins, so the missing-input
                    // message replaces the format message.
                    viewModel.state.emailError = "Please enter your email address"
                }
            }
        )
        Spacer14()
        // Editing works like the email field, but focus loss only checks for missing input; the
        // done action calls signIn without the validInput check or the login event that the button
        // has.
        AtomInputFieldSecondary(
            value = viewModel.state.password,
            onValueChange = {
                viewModel.state.password = it
                viewModel.state.passwordError = ""
                viewModel.validateInput()
            },
            placeholder = "Password",
            inputFieldHasError = viewModel.state.passwordError.isNotBlank(),
            errorText = viewModel.state.passwordError,
            inputFieldType = InputFieldType.PASSWORD,
            ctaText = "Forgot password?",
            ctaAction = {
                viewModel.logMixpanelEvent("Select_Forgot password", listOf())
                onForgotPassword()
            },
            loseFocusEvent = {
                if (viewModel.localUserInputValidator.isMissingInput(viewModel.state.password)
                ) {
                    viewModel.state.passwordError = "Please enter your password"
                }
            },
            onDoneEvent = {
                viewModel.signIn()
            }
        )

        // weight(1f) gives this column the height left below the fields, and Arrangement.Bottom
        // pins the button and the link to the bottom of the screen.
        Column(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // While the request is loading, the spinner takes the button's place, so the button
            // can't be tapped; the keyboard done action stays wired to signIn.
            if(viewModel.state.loadingSignInRequest){
                MyCustomTextFieldTheme {
                    CircularProgressIndicator()
                }
            }
            else {
                AtomButtonPrimary(
                    text = "SIGN IN",
                    isEnabled = viewModel.state.validInput,
                    onClick =
                    {
                        viewModel.logMixpanelEvent("Select_Login", listOf())
                        viewModel.signIn()
                    }
                )
            }
            Spacer8()
            // The range is the pair (18, 35), which covers exactly "Create an Account". Any tap
            // action calls onSignUp, whatever the action type or text.
            MoleculeTextGroupbodycopylink(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                value = "New to Wheels Up? Create an Account",
                style = "default",
                textAlign = "center",
                inlineTextActions = listOf(
                    InlineTextActionAndStyle(
                        pairOfIndexes = Pair("New to Wheels Up? ".length, "New to Wheels Up? Create an Account".length),
                        actionType = "uri",
                        actionData = "dalbevan://signup",
                        style = "default"
                    )
                ),
                onActionEvent = { actionType, action ->
                    onSignUp()
                }

            )
            Spacer32()
        }
    }



}
