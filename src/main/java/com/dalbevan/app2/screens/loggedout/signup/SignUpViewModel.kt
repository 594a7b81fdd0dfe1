/*
 * Runs a six-step sign-up flow whose input lives in one mutable SignUpState that the screen reads
 * and this class writes in place. Each step gates its continue button, and updateCurrentPage
 * re-checks that gate whenever the step changes. requestSmsCode stores the server's request id,
 * which serverSideSmsCodeValidation later sends back with the typed code, so a successful request
 * has to come first. signUp creates the account and on success calls login, which links the
 * analytics identity to the new user id and hands the tokens to the user manager. HTTP failures
 * from the terms lookup, sign-up and login become a modal built from the server's headline, copy
 * and buttons.
 */
package com.dalbevan.app2.screens.loggedout.signup

import androidx.lifecycle.viewModelScope

import com.auth0.android.jwt.JWT
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.mixpanel.android.util.MPLog
import com.dalridex.PegasusApiService
import com.dalridex.model.request.CreateAccountPostBody
import com.dalridex.model.response.ErrorResponse
import com.dalridex.model.response.FetchDocumentUrlResponseBody
import com.dalridex.model.response.GenerateSmsCodeResponse
import com.dalridex.model.response.LoginResponse
import com.dalridex.model.response.SuccessResponse
import com.slack.eithernet.ApiResult
import com.dalbevan.app2.mapper.mapToDomain
import com.dalbevan.app2.misc.AppUserManagerService
import com.dalbevan.app2.misc.MixpanelManagerService
import com.dalbevan.app2.models.domain.element.submodels.AnalyticsSubModel
import com.dalbevan.app2.screens.WUBaseViewModel
import com.dalbevan.app2.screens.loggedout.ModalError
import com.dalbevan.app2.screens.loggedout.signin.LocalUserInputValidator
import com.dalbevan.electra.composables.ButtonViewModel
import com.dalbevan.electra.composables.ImageDataClass

import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject

/**
 * The service and both managers go straight to WUBaseViewModel, whose service,
 * mixpanelManagerService and appUserManagerService members the methods below use; the validator is
 * kept here for the email and phone checks in enableButton.
 */
class SignUpViewModel(
    service: PegasusApiService,
    val localUserInputValidator: LocalUserInputValidator,
    appUserManagerService: AppUserManagerService,
    mixpanelManagerService: MixpanelManagerService,
) :
    WUBaseViewModel(service = service, appUserManagerService = appUserManagerService, mixpanelManagerService = mixpanelManagerService) {

    /**
     * Methods change fields inside this object rather than replacing it, and the internal setter
     * keeps code outside the module from swapping the whole object.
     */
    var state = SignUpState()
        internal set

    /**
     * Both step texts start from the first entry of terms, so the screen shows step 0's text
     * before any page change.
     */
    init {
        state.stepText = state.terms[0]
        state.stepTextMain = state.terms[0]
    }

    /**
     * Re-evaluates the continue button from the current step's input only, for example on step 2
     * every password rule can be satisfied but a false passwordsMatch still leaves the button
     * disabled.
     */
    fun enableButton() {
        // Steps outside 0..5 leave the button state untouched
        when (state.currentStep) {
            0 -> state.buttonEnabled = state.firstName.isNotBlank() && state.lastName.isNotBlank()
            1 -> state.buttonEnabled = localUserInputValidator.isEmail(string = state.email)
            2 -> state.buttonEnabled = state.listOfRules.all { it.ruleSatisfied } && state.passwordsMatch
            // containsMatchIn succeeds if the pattern matches anywhere in the phone text, not only
            // when it covers the whole string.
            3 -> state.buttonEnabled = localUserInputValidator.validPhoneNumber.containsMatchIn(state.phone)
            4 -> state.buttonEnabled = state.smsCode.isNotBlank()
            5 -> state.buttonEnabled = state.termsAccepted
        }
    }

    /**
     * Stage numbers follow the same order as the steps in enableButton, from personal details at 0
     * to terms at 5, and the event is logged with no properties.
     */
    fun logSignUpMixpanelViewEvent(stage: Int) {
        val trackingTitle = when (stage) {
            0 -> "ViewPage_Account creation_Personal details"
            1 -> "ViewPage_Account creation_Email"
            2 -> "ViewPage_Account creation_Password"
            3 -> "ViewPage_Account creation_Phone Number"
            4 -> "ViewPage_Account creation_Verify Code"
            5 -> "ViewPage_Account creation_Terms & Conditions"
            else -> ""
        }

        mixpanelManagerService.logMixpanelEvent(eventTitle = trackingTitle, emptyList())
    }

    /**
     * Suspends until the server answers and returns true only on ApiResult.Success; every failure
     * kind returns false, and only an HTTP failure also changes the screen.
     */
    suspend fun serverSideSmsCodeValidation(): Boolean {

        return when (val apiResult = service.verifySmsCode(requestId = state.serverProvidedSmsRequestId, smsCode = state.smsCode)) {
            is ApiResult.Success -> {
                true
            }
            is ApiResult.Failure -> {
                when (apiResult) {
                    is ApiResult.Failure.NetworkFailure -> {
                        false
                    }
                    is ApiResult.Failure.HttpFailure -> {
                        // A null error body passes through the cast as null, and the safe calls
                        // then store empty text as the field error.
                        val errorResponse = apiResult.error as ErrorResponse?
                        state.smsCodeFieldError = errorResponse?.data?.data?.copy ?: ""
                        false
                    }
                    is ApiResult.Failure.ApiFailure -> {
                        false
                    }
                    is ApiResult.Failure.UnknownFailure -> {
                        false
                    }
                }
            }
        }
    }

    /**
     * Calling enableButton right after the step change keeps the button in line with the new page;
     * without it the previous page's enabled state would carry over.
     */
    fun updateCurrentPage(page: Int) {
        state.currentStep = page
        enableButton()
    }

    /**
     * Runs in viewModelScope, so the request is cancelled if the view model is cleared; failures
     * other than HTTP leave the state untouched.
     */
    fun fetchTermsAndConditions(docName: String) {
        viewModelScope.launch {
            when (val apiResult = service.fetchDocumentUrl(docName = docName)) {
                is ApiResult.Success -> {
                    // The URL is stored before the navigation flag is raised so that whatever
                    // reacts to the flag finds the address already in place.
                    state.documentUrl = (apiResult.value as SuccessResponse<FetchDocumentUrlResponseBody>).data.url
                    state.navigateUserToInAppBrowser = true
                }
                is ApiResult.Failure.HttpFailure -> {
                    val errorResponse = apiResult.error as ErrorResponse

                    // Each server button becomes a ButtonViewModel, and only buttons with a
                    // non-empty action type get a click handler; the others are built with a null
                    // action.
                    state.modalError = ModalError(
                        header = errorResponse.data.data.headline,
                        body = errorResponse.data.data.copy,
                        listOfButtons = errorResponse.data.data.buttons.map { buttonViewModel ->
                            ButtonViewModel(
                                buttonCTA = buttonViewModel.title,
                                selectedCTA = buttonViewModel.selectedTitle,
                                buttonIconImage = ImageDataClass(
                                    imageUrl = buttonViewModel.image.url,
                                    tintColor = buttonViewModel.image.tintColor
                                ),
                                buttonAction = if (buttonViewModel.action.type.isNotEmpty()) {
                                    {
                                        // Forwards the action type and data plus the analytics
                                        // title and domain-mapped properties to the base class
                                        // handler, then hides the modal.
                                        elementClickEvent(
                                            Pair(buttonViewModel.action.type, buttonViewModel.action.data),
                                            Pair(
                                                buttonViewModel.action.actionAnalytics.trackingTitle,
                                                buttonViewModel.action.actionAnalytics.properties
                                                    .mapToDomain()
                                            ),
                                            listOf()
                                        )
                                        state.showModalError = false
                                    }
                                } else null,
                                buttonStyleType = buttonViewModel.styleType
                            )
                        }
                    )
                    // The flag is raised only after modalError is assigned, so the modal never
                    // shows stale content.
                    state.showModalError = true
                }
                else -> {}
            }
        }
    }

    /**
     * The request id saved here is what serverSideSmsCodeValidation sends later; an HTTP failure
     * shows the server copy under the code field instead.
     */
    fun requestSmsCode() {
        viewModelScope.launch {
            // The digit 1 is put in front of the entered number, for example 5551234567 is sent as
            // 15551234567.
            val phoneNumberWithCountryCode = "1${state.phone}"
            when (val apiResult = service.generateSmsCode(phoneNumberWithCountryCode)) {
                is ApiResult.Success -> {
                    val smsResponse = apiResult.value as GenerateSmsCodeResponse
                    state.serverProvidedSmsRequestId = smsResponse.data.requestId
                }
                is ApiResult.Failure -> {
                    when (apiResult) {
                        is ApiResult.Failure.NetworkFailure -> {
                        }
                        is ApiResult.Failure.HttpFailure -> {
                            val errorResponse = apiResult.error as ErrorResponse?
                            state.smsCodeFieldError = errorResponse?.data?.data?.copy ?: ""
                        }
                        is ApiResult.Failure.ApiFailure -> {
                        }
                        is ApiResult.Failure.UnknownFailure -> {
                        }
                    }
                }
            }
        }
    }

    /**
     * Screen-level actions have no effect on this screen.
     */
    override fun screenLevelActionEvent(data: String, analytics: AnalyticsSubModel?) {
    }

    /**
     * Trims every field before sending, so " Ana " goes out as "Ana"; success chains straight into
     * login with the same email and password.
     */
    fun signUp() {
        viewModelScope.launch {
            // The loading flag covers only the create-account call; login raises it again for its
            // own request.
            state.loadingSignInRequest = true
            val body = CreateAccountPostBody(
                email = state.email.trim(),
                password = state.password1.trim(),
                firstName = state.firstName.trim(),
                lastName = state.lastName.trim(),
                phone = state.phone.trim()
            )

            val apiResult = service.createAccount(body)
            state.loadingSignInRequest = false

            when (apiResult) {
                is ApiResult.Success -> {
                    // Account created successfully, now login
                    login()
                }
                is ApiResult.Failure -> {
                    when (apiResult) {
                        is ApiResult.Failure.NetworkFailure -> {

                        }
                        is ApiResult.Failure.HttpFailure -> {
                            // When the HTTP failure carries no error body the coroutine ends here,
                            // with no modal and the loading flag already cleared.
                            val errorResponse = apiResult.error as ErrorResponse? ?: return@launch
                            state.modalError = ModalError(
                                header = errorResponse.data.data.headline,
                                body = errorResponse.data.data.copy,
                                listOfButtons = errorResponse.data.data.buttons.map { buttonViewModel ->
                                    ButtonViewModel(
                                        buttonCTA = buttonViewModel.title,
                                        selectedCTA = buttonViewModel.selectedTitle,
                                        buttonIconImage = ImageDataClass(
                                            imageUrl = buttonViewModel.image.url,
                                            tintColor = buttonViewModel.image.tintColor
                                        ),
                                        buttonAction = if (buttonViewModel.action.type.isNotEmpty()) {
                                            {
                                                elementClickEvent(
                                                    Pair(buttonViewModel.action.type, buttonViewModel.action.data),
                                                    Pair(
                                                        buttonViewModel.action.actionAnalytics.trackingTitle,
                                                        buttonViewModel.action.actionAnalytics.properties
                                                            .mapToDomain()
                                                    ),
                                                    listOf()
                                                )
                                                state.showModalError = false
                                            }
                                        } else null,
                                        buttonStyleType = buttonViewModel.styleType
                                    )
                                }
                            )
                            state.showModalError = true
                        }
                        is ApiResult.Failure.ApiFailure -> {

                        }
                        is ApiResult.Failure.UnknownFailure -> {

                        }
                    }
                }
            }
        }
    }

    /**
     * Signs in with the trimmed email as username and the trimmed first password field, using the
     * password grant with read and write scope.
     */
    fun login() {
        viewModelScope.launch {
            state.loadingSignInRequest = true
            val loginApiResult = service.login(
                username = state.email.trim(),
                password = state.password1.trim(),
                clientId = "CLIENT_ID_PLACEHOLDER",
                clientSecret = "CLIENT_SECRET_PLACEHOLDER",
                scope = "read write",
                profile = "client",
                grantType = "password"
            )
            state.loadingSignInRequest = false

            when (loginApiResult) {
                is ApiResult.Success -> {
                    val loginResponse = (loginApiResult.value as SuccessResponse<LoginResponse>).data

                    // Parses the access token so its userId claim can be read for analytics.
                    val jwt = JWT(loginResponse.access_token)

                    // The alias step is skipped entirely when the analytics instance is null;
                    // token storage below still runs.
                    mixpanelManagerService.mixpanelAPI?.let { mixpanelAPI: MixpanelAPI ->
                        val newId = jwt.getClaim("userId").asString()
                        // Mixpanel's current distinct id is the original identity the user id is
                        // aliased to.
                        val distinctId: String = mixpanelAPI.distinctId

                        // Users who opted out of tracking send no alias event.
                        if (!mixpanelAPI.hasOptedOutTracking()) {
                            // A missing userId claim, or one already equal to the current distinct
                            // id, only logs a warning, since aliasing an id to itself has no
                            // effect.
                            if (newId == null || newId == distinctId) {
                                MPLog.w(
                                    "MixpanelAPI.API",
                                    "Attempted to alias identical distinct_ids $newId. Alias message will not be sent."
                                )
                            } else {
                                // JSONObject.put can throw JSONException, which is logged rather
                                // than allowed to end the coroutine.
                                try {
                                    val message = JSONObject()
                                    message.put("alias", newId)
                                    message.put("original", distinctId)
                                    // The dollar sign is escaped so Kotlin sends the literal
                                    // $create_alias event name, linking the new user id to the
                                    // previous distinct id.
                                    mixpanelAPI.track("\$create_alias", message)
                                } catch (e: JSONException) {
                                    MPLog.e("MixpanelAPI.API", "Failed to alias", e)
                                }
                                // Flushing sends the queued alias event right away; it runs even
                                // when building the message failed.
                                mixpanelAPI.flush()
                            }
                        }
                    }

                    // Tokens are stored only after the analytics alias, and only on a successful
                    // login.
                    appUserManagerService.login(
                        authToken = loginResponse.access_token,
                        refreshToken = loginResponse.refresh_token
                    )
                    state.loadingSignInRequest = false
                }
                is ApiResult.Failure.NetworkFailure -> {

                }
                is ApiResult.Failure.HttpFailure -> {
                    // As in signUp, a null error body ends the coroutine without showing a modal.
                    val errorResponse: ErrorResponse = loginApiResult.error as ErrorResponse? ?: return@launch
                    state.modalError = ModalError(
                        header = errorResponse.data.data.headline,
                        body = errorResponse.data.data.copy,
                        listOfButtons = errorResponse.data.data.buttons.map { buttonViewModel ->
                            ButtonViewModel(
                                buttonCTA = buttonViewModel.title,
                                selectedCTA = buttonViewModel.selectedTitle,
                                buttonIconImage = ImageDataClass(
                                    imageUrl = buttonViewModel.image.url,
                                    tintColor = buttonViewModel.image.tintColor
                                ),
                                buttonAction = if (buttonViewModel.action.type.isNotEmpty()) {
                                    {
                                        elementClickEvent(
                                            Pair(buttonViewModel.action.type, buttonViewModel.action.data),
                                            Pair(
                                                buttonViewModel.action.actionAnalytics.trackingTitle,
                                                buttonViewModel.action.actionAnalytics.properties
                                                    .mapToDomain()
                                            ),
                                            listOf()
                                        )
                                        state.showModalError = false
                                    }
                                } else null,
                                buttonStyleType = buttonViewModel.styleType
                            )
                        }
                    )
                    state.showModalError = true
                }
                is ApiResult.Failure.ApiFailure -> {

                }
                is ApiResult.Failure.UnknownFailure -> {

                }
            }
        }
    }
}
