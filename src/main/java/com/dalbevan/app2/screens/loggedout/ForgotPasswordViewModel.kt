/*
 * Backs the forgot-password screen by keeping the entered email and its validation in a
 * ForgotPasswordViewState that Compose reads, and by sending the reset request through the API
 * service. A page-view event is logged when the ViewModel is created. Email edits and focus loss
 * validate through the optional LocalUserInputValidator. resetPassword runs the request in
 * viewModelScope and either calls the success callback or, on an HTTP failure that carries an
 * error body, fills a modal error whose buttons pass their actions to elementClickEvent.
 */
package com.dalbevan.app2.screens.loggedout

import androidx.lifecycle.viewModelScope
import com.dalridex.PegasusApiService
import com.dalridex.model.response.ErrorResponse
import com.slack.eithernet.ApiResult
import com.dalbevan.app2.mapper.mapToDomain
import com.dalbevan.app2.misc.AppUserManagerService
import com.dalbevan.app2.misc.MixpanelManagerService
import com.dalbevan.app2.models.domain.element.submodels.AnalyticsSubModel
import com.dalbevan.app2.screens.WUBaseViewModel
import com.dalbevan.app2.screens.loggedout.signin.LocalUserInputValidator
import com.dalbevan.electra.composables.ButtonViewModel
import com.dalbevan.electra.composables.ImageDataClass
import kotlinx.coroutines.launch

class ForgotPasswordViewModel(
    service: PegasusApiService,
    var localUserInputValidator: LocalUserInputValidator?,
    appUserManagerService: AppUserManagerService,
    mixpanelManagerService: MixpanelManagerService
) : WUBaseViewModel(
    service = service,
    appUserManagerService = appUserManagerService,
    mixpanelManagerService = mixpanelManagerService
) {
    /**
     * Lives as long as the ViewModel; each field is Compose state, so every assignment made here
     * recomposes the screen.
     */
    val state = ForgotPasswordViewState()

    init {
        logMixpanelEvent("ViewPage_Forgot Password", listOf())
    }

    // A new email clears its error; sending is allowed once it has the address pattern.
    fun onUpdateEmail(email: String) {
        state.email = email
        state.emailError = ""
        // With a null validator, == true gives false, so validInput stays false whatever is typed.
        state.validInput = localUserInputValidator?.isEmail(email) == true
    }

    // Checked like the sign-in email field: a blank email gets the "enter" message, not the format one.
    fun onFocusLostEmail() {
        if (localUserInputValidator?.isEmail(state.email) == false) {
            state.emailError = "Email format is incorrect"
        }
        // Runs after the format check so it overwrites that message; with a null validator both
        // comparisons fail and emailError keeps its current value.
        if (localUserInputValidator?.isMissingInput(state.email) == true) {
            state.emailError = "Please enter your email address"
        }
    }

    fun resetPassword(successEvent: () -> Unit) {
        viewModelScope.launch {
            // The flag is lowered as soon as the call returns and before the result is examined,
            // so it is false for every returned outcome, including failures that set no error.
            state.loadingForgotPasswordRequest = true
            val result = service.resetPassword(state.email)
            state.loadingForgotPasswordRequest = false
            when (result) {
                is ApiResult.Success -> {
                    successEvent()
                }

                is ApiResult.Failure.NetworkFailure -> {
                }

                is ApiResult.Failure.ApiFailure -> {
                }

                is ApiResult.Failure.HttpFailure -> {
                    // Expects an HTTP failure to carry an ErrorResponse body; a null or other
                    // error type shows no modal.
                    val value = (result.error as? ErrorResponse)?.data?.data ?: return@launch
                    // The response's headline, copy and buttons map one-to-one onto the modal's
                    // header, body and button list.
                    state.modalError = ModalError(
                        value.headline,
                        value.copy,
                        value.buttons.map {
                            // An action with an empty type gives a null buttonAction. Otherwise, a
                            // tap sends the action's type and data, plus its analytics title and
                            // mapped properties, to elementClickEvent and then hides the modal.
                            ButtonViewModel(
                                buttonCTA = it.title,
                                selectedCTA = it.selectedTitle,
                                buttonIconImage = ImageDataClass(imageUrl = it.image.url, it.image.tintColor),
                                buttonAction = if (it.action.type.isNotEmpty()) {
                                    {
                                        elementClickEvent(
                                            it.action.type to it.action.data,
                                            it.action.actionAnalytics.trackingTitle to
                                                it.action.actionAnalytics.properties.mapToDomain(),
                                            listOf()
                                        )
                                        state.showModalError = false
                                    }

                                } else null,
                                buttonStyleType = it.styleType,
                            )
                        }
                    )
                    // Set only after modalError is assigned, so the modal already has the new
                    // error when it opens.
                    state.showModalError = true
                }

                is ApiResult.Failure.UnknownFailure -> {
                }
            }
        }
    }

    override fun screenLevelActionEvent(
        data: String, properties: AnalyticsSubModel?
    ) {
    }
}
