/*
 * Builds a multi-step account-creation screen in Jetpack Compose. SignUpScreen shows a pager with
 * one page per entry in viewModel.state.terms. The pages before the last collect name, email,
 * password, phone and SMS code, and the last page shows the terms checkbox. Every input writes
 * straight into viewModel.state and then calls enableButton(), so the CONTINUE button's enabled
 * flag is refreshed after each edit. The button hands the pager state, view model and a coroutine
 * scope to SignUpPagerAction. The screen also reacts to flags in that shared state: a modal error,
 * a one-shot request to open a document URL, a logged-in redirect and a loading spinner.
 */
package com.dalbevan.app2.screens.loggedout.signup

import androidx.compose.material.CircularProgressIndicator
import androidx.hilt.navigation.compose.hiltViewModel
import android.annotation.SuppressLint
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateValue
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.google.accompanist.insets.imePadding
import com.google.accompanist.insets.navigationBarsPadding
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.dalbevan.app.app.R
import com.dalbevan.app2.screens.AppLevelAction
import com.dalbevan.electra.composables.AtomButtonPrimary
import com.dalbevan.electra.composables.AtomInputFieldPrimary
import com.dalbevan.electra.composables.AtomTextIconLeading_button_only_for_signup
import com.dalbevan.electra.composables.AtomTopAppBarC15
import com.dalbevan.electra.composables.ButtonViewModel
import com.dalbevan.electra.composables.InlineTextActionAndStyle
import com.dalbevan.electra.composables.InputFieldType
import com.dalbevan.electra.composables.MoleculeFormFieldPasswordCreationFreeType
import com.dalbevan.electra.composables.MoleculePopUp400500ErrorState
import com.dalbevan.electra.composables.MoleculeTextGroupCheckboxBodyCopyLink
import com.dalbevan.electra.composables.MyCustomTextFieldTheme
import com.dalbevan.electra.composables.RuleAndLabel
import com.dalbevan.electra.composables.Spacer24
import com.dalbevan.electra.composables.Spacer42
import com.dalbevan.electra.theme.LocalAmbientDalbeVanColors
import com.dalbevan.electra.theme.WUTypography
import kotlinx.coroutines.launch

/**
 * Email page. The helper text is built from the first name typed on the name page, so it reads
 * "<firstName>, please enter your email."
 */
@Composable
fun EmailContent(
    viewModel: SignUpViewModel
) {
    Column( ) {
        AtomInputFieldPrimary(
            value = viewModel.state.email,
            onValueChange ={
                viewModel.state.email = it
                viewModel.enableButton()
            },
            labelText = "Email",
            helperText =viewModel.state.firstName + ", please enter your email.",
            inputFieldType = InputFieldType.EMAIL,


        )
    }
}

/**
 * Name page, with two fields written into state.firstName and state.lastName. Each keystroke calls
 * enableButton() so the CONTINUE button tracks the current values.
 */
@Composable
fun NameContent(

    viewModel: SignUpViewModel
) {
    Column(

    ) {
        AtomInputFieldPrimary(
            value = viewModel.state.firstName,
            onValueChange ={
                viewModel.state.firstName = it
                viewModel.enableButton()
            },
            labelText = "First Name",
            helperText = "Full name as it appears on your legal ID",
            inputFieldType = InputFieldType.FIRSTNAME,


        )
        // Only the last-name field is given buttonEnablementEvent, a lambda that reads
        // state.buttonEnabled each time it is invoked rather than a value captured once.
        AtomInputFieldPrimary(
            value = viewModel.state.lastName,
            onValueChange ={
                viewModel.state.lastName = it
                viewModel.enableButton()
            },
            labelText = "Last Name",
            helperText = "Full name as it appears on your legal ID",
            inputFieldType = InputFieldType.LASTNAME,
            buttonEnablementEvent = {viewModel.state.buttonEnabled}


        )
    }
}

/**
 * Password page: a free-typing password field with a live rule checklist, plus a confirmation
 * field whose mismatch error appears only after it loses focus.
 */
@Composable
fun PasswordContent(

    viewModel: SignUpViewModel
) {
    Column(

    ) {


        MoleculeFormFieldPasswordCreationFreeType(
            password = viewModel.state.password1,
            onValueChange = {
                viewModel.state.password1 = it

                viewModel.state.regexes.forEachIndexed { i: Int, regex: Regex ->
                    val matches = regex.containsMatchIn(viewModel.state.password1)

                    // Rebuilds the rule at index i with the same text and a fresh satisfied flag.
                    // This relies on regexes and listOfRules sharing index order and length; a
                    // regex with no rule at its index makes the indexed access throw.
                    viewModel.state.listOfRules[i] =
                        RuleAndLabel(ruleText = viewModel.state.listOfRules[i].ruleText, ruleSatisfied = matches)
                }
                viewModel.state.passwordsMatch = (viewModel.state.password1 == viewModel.state.password2)
                if(viewModel.state.passwordsMatch)
                {
                    // The mismatch error is only ever cleared while typing, never set. After a
                    // mismatch shows, editing either field so the two match removes it at once.
                    viewModel.state.password2ErrorText =""
                }
                viewModel.enableButton()
            },
            labelText = "Create password",

            listOfRules = viewModel.state.listOfRules
        )

        // Confirmation field. It recomputes passwordsMatch and clears the error on match, exactly
        // like the first field, so the two fields stay in sync whichever one is edited last.
        AtomInputFieldPrimary(
            value = viewModel.state.password2,
            onValueChange ={
                viewModel.state.password2 = it
                viewModel.state.passwordsMatch = (viewModel.state.password1 == viewModel.state.password2)
                if(viewModel.state.passwordsMatch)
                {
                    viewModel.state.password2ErrorText =""
                }
                viewModel.enableButton()
            },
            labelText = "Confirm password",
            inputFieldType = InputFieldType.PASSWORD,
            inputFieldHasError = !viewModel.state.password2ErrorText.isBlank(),
            errorText = viewModel.state.password2ErrorText,
            loseFocusEvent = {
                viewModel.state.password2ErrorText = if (viewModel.state.password1== viewModel.state.password2)
                    ""
                else
                    "Passwords don’t match"
            }
        )
    }
}



/**
 * Phone page. The raw input is stored as typed, and SmsCodeContent later formats it for display.
 */
@Composable
fun PhoneContent(
    viewModel: SignUpViewModel
) {
    Column(

    ) {
        AtomInputFieldPrimary(
            value = viewModel.state.phone,
            onValueChange ={
                viewModel.state.phone = it
                viewModel.enableButton()
            },
            labelText = "Verify with your phone number",
            helperText ="We only use your phone number for flight-related communication. Never for spam.",
            inputFieldType = InputFieldType.PHONE,


        )
    }
}





/**
 * Draws the plane image with a gentle vertical bob, a linear 0 to 2 dp offset that takes 5000 ms
 * each way and reverses forever. It is also pulled left by a fixed fraction of its width.
 */
@Composable
fun PlaneBounce(currentPage:Int
) {
    val infiniteTransition  = rememberInfiniteTransition()
    val state by infiniteTransition.animateValue(
        initialValue = 0.dp,
        targetValue = 2.dp,
        typeConverter = Dp.VectorConverter,
        animationSpec = infiniteRepeatable(animation = tween(5000, easing = { fraction -> fraction }),
            repeatMode = RepeatMode.Reverse))
    Box(
    ) {
        // Holds -0.6f, and nothing in this function animates it. The custom alignment below reads
        // its value at layout.
        var offset = remember {
            Animatable(
                initialValue = -0.6f
            )
        }


        Image(
            painter = painterResource(id = R.drawable.citation),
            contentDescription = null,
            modifier = Modifier
                .height(140.dp)

                .offset(y = state),
            // Shifts the image horizontally by a fraction of its own width
            alignment = object : Alignment {
                override fun align(
                    size: IntSize,
                    space: IntSize,
                    layoutDirection: LayoutDirection
                ): IntOffset {
                    // The x offset is value times the image's own width. For a 200 px wide image,
                    // -0.6 × 200 = -120, so the image starts 120 px left of its slot. The space
                    // argument is ignored and y stays 0.
                    return IntOffset((offset.value * size.width).toInt(), 0)
                }
            }
        )
    }
}

/**
 * Hosts the whole sign-up flow and reacts to flags in viewModel.state on every recomposition.
 */
@OptIn(ExperimentalPagerApi::class)
@SuppressLint("MaterialComposableUsageError", "UnusedMaterialScaffoldPaddingParameter")
@Composable
fun SignUpScreen(

    onSignInSelected:() -> Unit,
    termsAndConditionsEvent:(String) -> Unit,
    viewModel:SignUpViewModel = hiltViewModel(),
    navigationEventHandler: (AppLevelAction) -> Unit
) {

    // Reassigned on each recomposition so the view model always calls the latest navigation
    // callback.
    viewModel.appLevelActionEvent = navigationEventHandler


// Both dismissing and tapping close clear modalError and the flag together. Missing error fields
// fall back to an empty header and body and no buttons.
if(viewModel.state.showModalError) {



        Dialog(
            onDismissRequest = {viewModel.state.modalError = null
            viewModel.state.showModalError = false}

        ) {

            MoleculePopUp400500ErrorState(
                header = (viewModel.state.modalError?.header?:""),

                body = (viewModel.state.modalError?.body?:""),
                listOfButtons = (viewModel.state.modalError?.listOfButtons?:listOf<ButtonViewModel>()),
                closeClicked = {
                    viewModel.state.modalError = null
                    viewModel.state.showModalError = false
                }
            )
        }
    }
    // One-shot request: opens the document URL, then resets the flag so later recompositions do
    // not open it again.
    if(viewModel.state.navigateUserToInAppBrowser) {
        termsAndConditionsEvent(viewModel.state.documentUrl)
        viewModel.state.navigateUserToInAppBrowser=false
    }

    // Once the user is logged in, the Unit key makes onSignInSelected run once while this branch
    // stays composed.
    if(viewModel.appUserManagerService.loggedIn)
    {
        LaunchedEffect(key1 = Unit, block = {
            onSignInSelected()
        })


    }
    val state = rememberPagerState()
    val scope = rememberCoroutineScope()
    // The !! throws if the screen is not hosted under a back-dispatcher owner.
    val onBackDispatcher = LocalOnBackPressedDispatcherOwner.current!!.onBackPressedDispatcher
    // Re-runs whenever the visible page changes and logs a view event for pages 0 to 5. Any higher
    // page index logs nothing.
    LaunchedEffect(key1 = state.currentPage, block = {
        when(state.currentPage ){


            0->  viewModel.logSignUpMixpanelViewEvent(state.currentPage)
            1->viewModel.logSignUpMixpanelViewEvent(state.currentPage)
            2->viewModel.logSignUpMixpanelViewEvent(state.currentPage)
            3->viewModel.logSignUpMixpanelViewEvent(state.currentPage)
            4->viewModel.logSignUpMixpanelViewEvent(state.currentPage)
            5->viewModel.logSignUpMixpanelViewEvent(state.currentPage)
        }
    })
    // Enabled only after the first page, so on page 0 back presses fall through to other
    // dispatcher callbacks. The app bar arrow calls onBackPressed, so it also steps back a page.
    // The view model's page is updated before the scroll animation starts.
    BackHandler(state.currentPage > 0) {
        viewModel.updateCurrentPage(state.currentPage -1)
        scope.launch {
            state.animateScrollToPage(state.currentPage -1)
        }
    }
    Scaffold(
        topBar = {

           AtomTopAppBarC15(

                navIconOnClickEvent = { onBackDispatcher.onBackPressed()},
                title = "Create Account"
            )
        },

        backgroundColor = Color.Transparent,


    ) {


        Column(
        ) {

            val bodyStyle = WUTypography.body1_a
            // The counter is drawn in transparent colour on the last page, which hides it while
            // keeping its space.
            val pageColor = if(state.currentPage == viewModel.state.terms.size - 1)
                Color.Transparent else LocalAmbientDalbeVanColors.current.textOrIcon
            // With six terms, pages 0 to 4 read "1 of 5" to "5 of 5", and the sixth, terms page
            // stays invisible.
            Text(


                text = "${state.currentPage + 1} of ${state.pageCount - 1}",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),

                color =pageColor,
                style = bodyStyle
            )

            // First pager, one SignUpTermItem per term. It shares the PagerState with the form
            // pager below, so both move together.
            HorizontalPager(count = viewModel.state.terms.size, state = state ,

            ) { page: Int ->


               SignUpTermItem(page, state, viewModel)



            }

            PlaneBounce(currentPage = viewModel.state.currentStep)
            Spacer24()

            // The last page swaps the form for the terms checkbox. weight(1f) with
            // Arrangement.Bottom pins it above the button.
            if(state.currentPage == viewModel.state.terms.size - 1){
                Column(

                    modifier=Modifier
                        .weight(1f)
                        .padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.Bottom,


                ) {

                    TermsAndConditionsContent(
                        FetchTermsAndConditionsAction(viewModel),
                        viewModel

                    )
                }
                Spacer42()

            }
            else {
                // Scrolls vertically and adds IME padding so the focused field stays above the
                // keyboard.
                Column(

                    modifier=Modifier
                        .weight(1f)
                        .padding(horizontal = 16.dp)
                        .verticalScroll(rememberScrollState())
                        .imePadding(),


                    ) {

                    // Same count and state as the header pager. Page indices without a branch in
                    // the when, such as the last, render nothing here.
                    HorizontalPager(count = viewModel.state.terms.size, state = state ,

                    ) { page: Int ->

                        when (page) {
                            0 -> NameContent(viewModel)
                            1 -> EmailContent(viewModel)
                            2 -> PasswordContent(viewModel)
                            3 -> PhoneContent(viewModel)
                            4 -> SmsCodeContent(viewModel)
                        }

                    }
                }
            }



            Column(

                modifier=Modifier
                    .navigationBarsPadding()
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally,

                ) {

                // While the request is loading, the spinner replaces the button, so it cannot be
                // pressed twice.
                if(viewModel.state.loadingSignInRequest) {


                    MyCustomTextFieldTheme() { CircularProgressIndicator() } }
                else {
                    // Shadows the outer scope. This one is the scope SignUpPagerAction receives
                    // for its work.
                    val scope = rememberCoroutineScope()
                    AtomButtonPrimary(
                        isEnabled =  viewModel.state.buttonEnabled ,
                        onClick = {
                            SignUpPagerAction(state, viewModel, scope).invoke()


                        },
                        text = "CONTINUE",
                    )
                }
                Spacer42()
            }

        }
    }
}

/**
 * SMS verification page: shows where the code went, takes the code, and offers a resend.
 */
@Composable
fun SmsCodeContent(
    viewModel: SignUpViewModel
) {
    Column(
    ) {
        val toCode =viewModel.state.smsCode
        // Formats the number as (XXX) XXX-XXXX once it has more than nine digits
        val toNumber = viewModel.state.phone.let { numbers ->
            buildString {
                // Shorter input yields an empty string, so the label ends at "+1 ". Ten digits
                // 5551234567 become (555) 123-4567.
                if (numbers.length > 9) {
                    append('(')
                    var area = numbers.substring(0, 3)
                    append(area)
                    append(") ")
                    var first = numbers.substring(3, 6)
                    append(first)
                    append('-')
                    // Takes everything after the sixth character, so input longer than ten
                    // characters puts all the extra characters in the last group.
                    var second = numbers.substring(6, numbers.length)
                    append(second)
                }
            }
        }
        val label = "Code sent to +1 "+toNumber
        // The field shows an error whenever smsCodeFieldError is non-blank. Typing stores the code
        // and refreshes the button.
        AtomInputFieldPrimary(
            value = toCode,
            onValueChange = {
                viewModel.state.smsCode = it
                viewModel.enableButton()
            },
            labelText = "Enter the SMS code sent to your phone",
            inputFieldHasError = !viewModel.state.smsCodeFieldError.isBlank(),
            errorText = viewModel.state.smsCodeFieldError,
            helperText = label,
            inputFieldType = InputFieldType.FIRSTNAME,

        )
        Spacer24()
        val listenerOptions: Pair<String, String> = Pair(
            "",
            ""
        )
        // Resend logs its analytics event before asking the view model for a new code.
        AtomTextIconLeading_button_only_for_signup(
            text = "Resend Code",
            listenerOptions = listenerOptions,
            listenerData = {
                viewModel.logMixpanelEvent("Select_Account creation_Resend Code", emptyList())
                viewModel.requestSmsCode()


            }
        )
    }

}

/**
 * Terms page: a checkbox with two inline links. Link taps are forwarded to termsAndConditionsEvent
 * with the link's actionData.
 */
@Composable
fun TermsAndConditionsContent(
    termsAndConditionsEvent: (String) -> Unit,
    viewModel: SignUpViewModel
) {
    // The index pairs point into linkedText. 12 to 29 brackets " Terms of Service" and 33 to 48
    // brackets " Privacy Policy", where 48 is the text's length. Changing the wording means
    // recomputing them.
    val listOfLinks = listOf(

        InlineTextActionAndStyle(
            pairOfIndexes = Pair(12, 29),
            actionType = "out_of_app_browser",
            actionData ="terms-and-conditions" ,
            style = "default"
        ),
        InlineTextActionAndStyle(
            pairOfIndexes = Pair(33, 48),
            actionType = "out_of_app_browser",
            actionData ="privacy-policy" ,
            style = "default"
        )
    )
    // Checking or unchecking stores termsAccepted and calls enableButton(), so acceptance takes
    // part in enabling CONTINUE on this page.
    MoleculeTextGroupCheckboxBodyCopyLink(

        checked = viewModel.state.termsAccepted,
        onCheckedChange = {
            viewModel.state.termsAccepted = it
            viewModel.enableButton()
        },
        linkedText = "I accept the Terms of Service and Privacy Policy",
        listOfActionsAndStyles = listOfLinks,
        actionEvent = { _, actionData: String ->
            termsAndConditionsEvent(actionData)
        }
    )
}
