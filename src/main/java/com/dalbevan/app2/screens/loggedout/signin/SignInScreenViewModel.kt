/*
 * Backs the sign-in screen by validating the typed email and password, sending a password-grant
 * login request, and turning each result into a stored session or a modal error. The screen writes
 * email and password into the shared SignInViewState and calls validateInput to refresh
 * validInput. It then calls signIn, which runs in viewModelScope and updates loadingSignInRequest,
 * showModalError and modalError when the request finishes. Every modal button built here clears
 * showModalError, so the view model handles dismissal itself.
 */
package com.dalbevan.app2.screens.loggedout.signin

import androidx.lifecycle.viewModelScope
import com.dalridex.PegasusApiService
import com.slack.eithernet.ApiResult
import com.dalbevan.app2.mapper.mapToDomain
import com.dalbevan.app2.misc.AppUserManagerService
import com.dalbevan.app2.misc.MixpanelManagerService
import com.dalbevan.app2.models.domain.element.submodels.AnalyticsSubModel
import com.dalbevan.app2.screens.WUBaseViewModel
import com.dalbevan.app2.screens.loggedout.ModalError
import com.dalbevan.electra.composables.ButtonViewModel
import com.dalbevan.electra.composables.ImageDataClass
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Hilt injects every dependency; service and appUserManagerService, used below, are the ones
 * passed on to the base class.
 */
@HiltViewModel
class SignInScreenViewModel @Inject constructor(
    service: PegasusApiService,
    var localUserInputValidator: LocalUserInputValidator,
    appUserManagerService: AppUserManagerService,
    mixpanelManagerService: MixpanelManagerService
) : WUBaseViewModel(service, appUserManagerService, mixpanelManagerService) {

    /**
     * Created once and never replaced, so the screen can keep one reference for the view model's
     * lifetime.
     */
    val state = SignInViewState()

    fun validateInput() {
        val email = localUserInputValidator.isEmail(state.email)
        val missingInput = localUserInputValidator.isMissingInput(state.password)
        state.validInput = email && !missingInput
    }

    /**
     * Any screen-level action routed here is dropped.
     */
    override fun screenLevelActionEvent(data: String, model: AnalyticsSubModel?) {
        // Not used here
    }

    fun signIn() {
        viewModelScope.launch {
            // Raised inside the coroutine, before the suspending login call, and lowered once that
            // call returns.
            state.loadingSignInRequest = true
            val response = service.login(
                username = state.email,
                password = state.password,
                clientId = "YOUR_CLIENT_ID",
                clientSecret = "YOUR_CLIENT_SECRET",
                scope = "read write",
                profile = "client",
                grantType = "password"
            )
            // Cleared before the result is inspected, so every branch below leaves the loading
            // indicator off.
            state.loadingSignInRequest = false
            when (response) {
                is ApiResult.Success -> {
                    // Success only hands both tokens to the user manager; no state field changes
                    // here.
                    appUserManagerService.login(response.value.data.access_token, response.value.data.refresh_token)
                }
                is ApiResult.Failure.NetworkFailure -> {
                    // A connectivity failure gets a fixed message and one OK button that only
                    // hides the modal.
                    state.showModalError = true
                    state.modalError = ModalError(
                        header = "You are not connected to the internet",
                        body = "Please check your internet connection and try again.",
                        listOfButtons = listOf(
                            ButtonViewModel(
                                buttonCTA = "OK",
                                buttonAction = {
                                    state.showModalError = false
                                },
                                buttonStyleType = "card_secondary"
                            )
                        )
                    )
                }
                is ApiResult.Failure.HttpFailure -> {
                    // Headline, copy and buttons come from the server's error body when it is present,
                    // so button count and style follow whatever the response lists.
                    state.modalError = ModalError(
                        header = response.error?.data?.data?.headline ?: "Sorry, something went wrong",
                        body = response.error?.data?.data?.copy ?: "Please try again later.",
                        listOfButtons = response.error?.data?.data?.buttons?.map { button ->
                            ButtonViewModel(
                                buttonCTA = button.title,
                                selectedCTA = button.selectedTitle,
                                buttonIconImage = ImageDataClass(
                                    imageUrl = button.image.url,
                                    tintColor = button.image.tintColor
                                ),
                                buttonAction = if (button.action.type.isNotEmpty()) { {
                                    // Inside with, type, data and actionAnalytics refer to the
                                    // server button's action; elementClickEvent receives the
                                    // action pair, the tracking title with mapped properties, and
                                    // an empty list.
                                    with(button.action) {
                                        elementClickEvent(
                                            Pair(type, data),
                                            Pair(
                                                actionAnalytics.trackingTitle,
                                                actionAnalytics.properties.mapToDomain()
                                            ),
                                            listOf()
                                        )
                                    }
                                    // The modal is hidden only after the action has been
                                    // dispatched.
                                    state.showModalError = false
                                } } else {
                                    // A button with an empty action type gets no handler, not even
                                    // one that closes the modal.
                                    null
                                },
                                buttonStyleType = button.styleType
                            )
                        } ?: listOf(
                            ButtonViewModel(
                                buttonCTA = "OK",
                                buttonAction = {
                                    state.showModalError = false
                                },
                                buttonStyleType = "card_secondary"
                            )
                        )
                    )
                    // Raised only after modalError holds the new dialog, so the flag is never
                    // paired with the previous error.
                    state.showModalError = true
                }
                is ApiResult.Failure.ApiFailure -> {
                    // Uses the same generic text and OK button as an HTTP failure without an error
                    // body.
                    state.showModalError = true
                    state.modalError = ModalError(
                        header = "Sorry, something went wrong",
                        body = "Please try again later.",
                        listOfButtons = listOf(
                            ButtonViewModel(
                                buttonCTA = "OK",
                                buttonAction = {
                                    state.showModalError = false
                                },
                                buttonStyleType = "card_secondary"
                            )
                        )
                    )
                }
                is ApiResult.Failure.UnknownFailure -> {
                    // Any unknown failure falls back to the same generic message and dismiss-only
                    // button.
                    state.showModalError = true
                    state.modalError = ModalError(
                        header = "Sorry, something went wrong",
                        body = "Please try again later.",
                        listOfButtons = listOf(
                            ButtonViewModel(
                                buttonCTA = "OK",
                                buttonAction = {
                                    state.showModalError = false
                                },
                                buttonStyleType = "card_secondary"
                            )
                        )
                    )
                }
            }
        }
    }

}
