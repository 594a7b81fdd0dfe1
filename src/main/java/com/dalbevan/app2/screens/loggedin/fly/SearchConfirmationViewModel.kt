/*
 * Drives a booking confirmation screen. It fetches the confirmation page for either an
 * instant-book or a request-quote flow and fills the shared base state with the server-driven
 * elements. When the server flags contact details as unconfirmed, it opens a bottom sheet and
 * loads that sheet's content. Action strings from the rendered elements come in through
 * screenLevelActionEvent, which either saves the contact details typed into the bottom-sheet
 * fields or posts a ground transportation, catering or special request for the reservation.
 * getRequestQuoteConfirmationPageContent is the only place in this class that sets the reservation
 * id those submits send. Every network call runs in viewModelScope, and every HTTP failure becomes
 * a ModalError with httpError set, while other failure kinds are ignored.
 */
package com.dalbevan.app2.screens.loggedin.fly

import androidx.lifecycle.viewModelScope
import com.dalridex.PegasusApiService
import com.dalridex.model.request.GetConfirmationPageInstantBookPostBody
import com.dalridex.model.request.GetConfirmationPageRequestQuotePostBody
import com.dalridex.model.request.SaveContactDetailsRequestBody
import com.dalridex.model.request.SubmitPostBookingCateringRequestBody
import com.dalridex.model.request.SubmitPostBookingGroundTransportationRequestBody
import com.dalridex.model.request.SubmitPostBookingSpecialRequestBody
import com.slack.eithernet.ApiResult
import com.dalbevan.app2.misc.AppUserManagerService
import com.dalbevan.app2.misc.DeeplinkManagerService
import com.dalbevan.app2.misc.MixpanelManagerService
import com.dalbevan.app2.mapper.mapToDomain
import com.dalbevan.app2.models.domain.element.submodels.AnalyticsSubModel
import com.dalbevan.app2.screens.SduiViewModel
import com.dalbevan.app2.screens.loggedout.ModalError
import com.dalbevan.app2.screens.loggedout.signin.LocalUserInputValidator
import com.dalbevan.electra.composables.ButtonViewModel
import kotlinx.coroutines.launch

/**
 * The services go to SduiViewModel, which supplies service, baseState and elementClickEvent used
 * below; only the input validator is kept by this class.
 */
class SearchConfirmationViewModel(
    service: PegasusApiService,
    deeplinkManagerService: DeeplinkManagerService,
    private val localUserInputValidator: LocalUserInputValidator,
    appUserManagerService: AppUserManagerService,
    mixpanelManagerService: MixpanelManagerService,
) : SduiViewModel(
    service = service,
    appUserManagerService = appUserManagerService,
    deeplinkManagerService = deeplinkManagerService,
    mixpanelManagerService = mixpanelManagerService
) {
    /**
     * Screen-specific state: bottom-sheet form fields and content, post-booking cards, the
     * reservation id and the navigation and sheet flags. The page list, titles and error modal
     * live in baseState instead.
     */
    val state = SearchConfirmationViewState()

    /**
     * Both checks must pass, and the phone is checked first, so the email is not evaluated when
     * the phone fails. containsMatchIn accepts a match anywhere in the text, so the phone passes
     * whenever any part of it fits validPhoneNumber.
     */
    fun buttonShouldBeEnabled(): Boolean {
        return if (localUserInputValidator.validPhoneNumber.containsMatchIn(state.bottomSheetPhoneFormField.value.valueText.value)) {
            localUserInputValidator.isEmail(state.bottomSheetEmailFormField.value.valueText.value)
        } else {
            false
        }
    }

    /**
     * Routes by prefix, so anything may follow the keyword. Submit starts the network save, while
     * next and back only raise flags on state, which nothing in this class clears again.
     */
    override fun screenLevelActionEvent(data: String, analytics: AnalyticsSubModel?) {
        if (data.startsWith("page_submit")) {
            viewModelScope.launch {
                saveContactDetails()
            }
        } else if (data.startsWith("page_next")) {
            state.pageNextInvoked = true
        } else if (data.startsWith("page_back")) {
            state.pageBackInvoked = true
        } else if (data.startsWith("groundTransportation") || data.startsWith("catering") || data.startsWith("special")) {
            // data has the form "<requestType>_<id>"
            val paymentType = data.split("_")[0]
            val id = data.split("_")[1]

            // The card must match both id and type, because ids can repeat across request types.
            // If no card matches, or it has no input value, an empty string is sent.
            val userText = state.listOfCardPostBookingRequests.find { it.id == id && it.requestType == paymentType }?.inputFieldValue?.value ?: ""

            // The prefix check above lets through strings such as "cateringX_1", but only an exact
            // first segment picks a branch. Any other first segment sends nothing.
            when (paymentType) {
                "groundTransportation" -> {
                    // Each submit runs in its own coroutine, so several post-booking requests can
                    // be in flight at once.
                    viewModelScope.launch { submitPostBookingGroundTransportation(userText, id, paymentType) }
                }

                "catering" -> {
                    viewModelScope.launch { submitPostBookingCatering(userText, id, paymentType) }
                }

                "special" -> {
                    viewModelScope.launch { submitPostBookingSpecial(userText, id, paymentType) }
                }
            }
        }
    }

    /**
     * Marks the email field as in error exactly when isEmail rejects its current text. It uses the
     * same test as buttonShouldBeEnabled, so the error state and the button agree.
     */
    fun validateEmailField() {
        state.bottomSheetEmailFormField.value.isInError.value =
            !localUserInputValidator.isEmail(state.bottomSheetEmailFormField.value.valueText.value)
    }

    /**
     * Uses the same partial-match phone test as buttonShouldBeEnabled, so a field is marked in
     * error exactly when it would keep the button disabled.
     */
    fun validatePhoneNumberField() {
        state.bottomSheetPhoneFormField.value.isInError.value =
            !localUserInputValidator.validPhoneNumber.containsMatchIn(state.bottomSheetPhoneFormField.value.valueText.value)
    }

    /**
     * Sends the field texts as they stand. Validation happens only in buttonShouldBeEnabled and
     * the validate methods.
     */
    private suspend fun saveContactDetails() {
        val request = SaveContactDetailsRequestBody(
            email = state.bottomSheetEmailFormField.value.valueText.value,
            phone = state.bottomSheetPhoneFormField.value.valueText.value,
        )

        when (val result = service.saveContactDetails(body = request)) {
            is ApiResult.Success -> {
                // Only a successful save closes the sheet. On failure it stays open with the typed
                // values kept, and the error modal appears over it.
                state.showBottomSheet = false
            }

            is ApiResult.Failure.HttpFailure -> {
                val error = result.error
                // This endpoint's error body is nested one level deeper (data.data) than the page
                // fetches' errors. Any null along the chain gives an empty headline.
                val headline = error?.data?.data?.headline ?: ""
                val copy = error?.data?.data?.copy ?: ""
                // A missing button list gives a modal with no buttons, not a null list.
                val buttons = error?.data?.data?.buttons?.map { button ->
                    ButtonViewModel(
                        buttonCTA = button.title,
                        buttonAction = if (button.action.type.isNotEmpty()) {
                            {
                                elementClickEvent(
                                    Pair(
                                        button.action.type,
                                        button.action.data
                                    ),
                                    Pair(
                                        button.action.actionAnalytics.trackingTitle,
                                        button.action.actionAnalytics.properties.mapToDomain()
                                    ),
                                    emptyList()
                                )
                            }
                        } else {
                            null
                        },
                        buttonStyleType = button.styleType
                    )
                } ?: emptyList()
                // The modal is filled before httpError is raised, so anything reacting to the flag
                // finds the modal content already in place.
                baseState.modalError = ModalError(
                    header = headline,
                    body = copy,
                    listOfButtons = buttons
                )
                baseState.httpError = true
            }

            else -> {}
        }
    }

    /**
     * Called only from the two page loads, and only when the sheet is to be shown. It fills the
     * bottom-sheet lists, not the main page lists.
     */
    private suspend fun loadConfirmContactDetails() {
        when (val result =
            service.getConfirmContactDetailsPage().mapToDomain()) {
            is ApiResult.Success -> {
                // Each list is cleared before refilling, so a repeated load replaces the sheet
                // content rather than appending to it.
                state.bottomSheetContentList.clear()
                state.bottomSheetContentList.addAll(result.value.elements)
                state.bottomSheetStickyFooterContentList.clear()
                state.bottomSheetStickyFooterContentList.addAll(result.value.metadata.stickyFooterContent.elements)
            }

            is ApiResult.Failure.HttpFailure -> {
                val error = result.error
                // Here the error content sits directly under data, and the button properties are
                // passed on without a mapToDomain step.
                val headline = error?.data?.headline ?: ""
                val copy = error?.data?.copy ?: ""
                val buttons = error?.data?.buttons?.map { button ->
                    ButtonViewModel(
                        buttonCTA = button.title,
                        buttonAction = if (button.action.type.isNotEmpty()) {
                            {
                                elementClickEvent(
                                    Pair(
                                        button.action.type,
                                        button.action.data
                                    ),
                                    Pair(
                                        button.action.actionAnalytics.trackingTitle,
                                        button.action.actionAnalytics.properties
                                    ),
                                    emptyList()
                                )
                            }
                        } else {
                            null
                        },
                        buttonStyleType = button.styleType
                    )
                } ?: emptyList()
                baseState.modalError = ModalError(
                    header = headline,
                    body = copy,
                    listOfButtons = buttons
                )
                baseState.httpError = true
            }

            else -> {}
        }
    }

    /**
     * On success it replaces the page elements, title, subtitle and sticky footer in baseState,
     * then decides whether the contact-details sheet is needed.
     */
    fun getInstantBookConfirmationPageContent(requestPayload: GetConfirmationPageInstantBookPostBody) {
        viewModelScope.launch {
            when (val result =
                service.getConfirmationPageInstantBook(requestPayload).mapToDomain()) {
                is ApiResult.Success -> {
                    // Clear then addAll keeps the same list instances that the UI holds while
                    // swapping their contents.
                    baseState.list.clear()
                    baseState.list.addAll(result.value.elements)
                    baseState.screenTitle = result.value.metadata.pageTitle
                    baseState.screenSubtitle = result.value.metadata.pageSubtitle
                    baseState.stickyFooterElements.clear()
                    baseState.stickyFooterElements.addAll(result.value.metadata.stickyFooterContent.elements)

                    // For example, hasConfirmedContactDetails false gives showBottomSheet true,
                    // and the sheet's own content is then fetched. If it is true, the sheet is
                    // hidden and no second request is made.
                    state.showBottomSheet =
                        !result.value.metadata.displayPageFlags.hasConfirmedContactDetails
                    if (state.showBottomSheet) {
                        // The sheet content loads in a separate coroutine after the page content
                        // is already in state. The page can therefore render while the sheet
                        // request is pending.
                        viewModelScope.launch { loadConfirmContactDetails() }
                    }
                }

                is ApiResult.Failure.HttpFailure -> {
                    val error = result.error
                    // The page-fetch error is read from data directly, with an empty headline,
                    // copy and button list as fallbacks.
                    val headline = error?.data?.headline ?: ""
                    val copy = error?.data?.copy ?: ""
                    val buttons = error?.data?.buttons?.map { button ->
                        ButtonViewModel(
                            buttonCTA = button.title,
                            buttonAction = if (button.action.type.isNotEmpty()) {
                                {
                                    // The same button mapping as the other handlers. Tracking
                                    // properties are passed on as they arrive from the mapped
                                    // result.
                                    elementClickEvent(
                                        Pair(
                                            button.action.type,
                                            button.action.data
                                        ),
                                        Pair(
                                            button.action.actionAnalytics.trackingTitle,
                                            button.action.actionAnalytics.properties
                                        ),
                                        emptyList()
                                    )
                                }
                            } else {
                                null
                            },
                            buttonStyleType = button.styleType
                        )
                    } ?: emptyList()
                    // The modal is set before the httpError flag is raised.
                    baseState.modalError = ModalError(
                        header = headline,
                        body = copy,
                        listOfButtons = buttons
                    )
                    baseState.httpError = true
                }

                else -> {}
            }
        }
    }

    /**
     * The same page load as the instant-book variant, but it also records the reservation id
     * before any request is made.
     */
    fun getRequestQuoteConfirmationPageContent(requestPayload: GetConfirmationPageRequestQuotePostBody) {
        // The booked legs carry the reservation id that the post-booking requests send.
        state.reservationId = (requestPayload.legs.firstOrNull() as? Map<*, *>)?.get("reservationId") as? String ?: ""
        viewModelScope.launch {
            when (val result =
                service.getConfirmationPageRequestQuote(requestPayload).mapToDomain()) {
                is ApiResult.Success -> {
                    // Replaces the page content in place, as in the instant-book load.
                    baseState.list.clear()
                    baseState.list.addAll(result.value.elements)
                    baseState.screenTitle = result.value.metadata.pageTitle
                    baseState.screenSubtitle = result.value.metadata.pageSubtitle
                    baseState.stickyFooterElements.clear()
                    baseState.stickyFooterElements.addAll(result.value.metadata.stickyFooterContent.elements)

                    // An unconfirmed contact flag opens the sheet and triggers
                    // loadConfirmContactDetails, exactly as in the instant-book path.
                    state.showBottomSheet =
                        !result.value.metadata.displayPageFlags.hasConfirmedContactDetails
                    if (state.showBottomSheet) {
                        viewModelScope.launch { loadConfirmContactDetails() }
                    }
                }

                is ApiResult.Failure.HttpFailure -> {
                    val error = result.error
                    // The page-fetch error is read from data directly, with empty fallbacks.
                    val headline = error?.data?.headline ?: ""
                    val copy = error?.data?.copy ?: ""
                    val buttons = error?.data?.buttons?.map { button ->
                        ButtonViewModel(
                            buttonCTA = button.title,
                            buttonAction = if (button.action.type.isNotEmpty()) {
                                {
                                    // Forwards the button's action and analytics to
                                    // elementClickEvent. A button with an empty action type gets
                                    // no action.
                                    elementClickEvent(
                                        Pair(
                                            button.action.type,
                                            button.action.data
                                        ),
                                        Pair(
                                            button.action.actionAnalytics.trackingTitle,
                                            button.action.actionAnalytics.properties
                                        ),
                                        emptyList()
                                    )
                                }
                            } else {
                                null
                            },
                            buttonStyleType = button.styleType
                        )
                    } ?: emptyList()
                    // The modal is set before the httpError flag is raised.
                    baseState.modalError = ModalError(
                        header = headline,
                        body = copy,
                        listOfButtons = buttons
                    )
                    baseState.httpError = true
                }

                else -> {}
            }
        }
    }

    /**
     * Only the reservation id and the typed text are sent. The id and type serve only to find the
     * card again once the response arrives.
     */
    private suspend fun submitPostBookingGroundTransportation(
        userInputtedText: String,
        id: String,
        type: String,
    ) {
        // The reservation id comes from state, so it is empty unless a request-quote page load has
        // set it.
        val request = SubmitPostBookingGroundTransportationRequestBody(
            reservationId = state.reservationId,
            groundTransportText = userInputtedText
        )

        when (val result = service.submitPostBookingGroundTransportationRequest(body = request)) {
            is ApiResult.Success -> {
                // The card is looked up again after the suspension. If it is no longer in the
                // list, nothing is marked, and a failure leaves submitSuccessful unchanged.
                state.listOfCardPostBookingRequests.find { it.id == id && it.requestType == type }?.submitSuccessful?.value = true
            }

            is ApiResult.Failure.HttpFailure -> {
                val error = result.error
                // The post-booking endpoints nest the error content under data.data, like the
                // contact-details save.
                val headline = error?.data?.data?.headline ?: ""
                val copy = error?.data?.data?.copy ?: ""
                // Buttons with empty action types get null actions. The others dispatch through
                // elementClickEvent with mapped tracking properties.
                val buttons = error?.data?.data?.buttons?.map { button ->
                    ButtonViewModel(
                        buttonCTA = button.title,
                        buttonAction = if (button.action.type.isNotEmpty()) {
                            {
                                elementClickEvent(
                                    Pair(
                                        button.action.type,
                                        button.action.data
                                    ),
                                    Pair(
                                        button.action.actionAnalytics.trackingTitle,
                                        button.action.actionAnalytics.properties.mapToDomain()
                                    ),
                                    emptyList()
                                )
                            }
                        } else {
                            null
                        },
                        buttonStyleType = button.styleType
                    )
                } ?: emptyList()
                // The modal is set before the httpError flag is raised.
                baseState.modalError = ModalError(
                    header = headline,
                    body = copy,
                    listOfButtons = buttons
                )
                baseState.httpError = true
            }

            else -> {}
        }
    }

    /**
     * Catering counterpart of the ground transportation submit: the same request flow and card
     * marking, with the text sent as cateringText.
     */
    private suspend fun submitPostBookingCatering(userInputtedText: String, id: String, type: String) {
        val request = SubmitPostBookingCateringRequestBody(
            reservationId = state.reservationId,
            cateringText = userInputtedText
        )

        when (val result = service.submitPostBookingCateringRequest(body = request)) {
            is ApiResult.Success -> {
                // Marks only the card matching both id and type, so a card of another request type
                // that shares the id is left alone.
                state.listOfCardPostBookingRequests.find { it.id == id && it.requestType == type }?.submitSuccessful?.value = true
            }

            is ApiResult.Failure.HttpFailure -> {
                val error = result.error
                // The error content is nested under data.data, with empty fallbacks.
                val headline = error?.data?.data?.headline ?: ""
                val copy = error?.data?.data?.copy ?: ""
                val buttons = error?.data?.data?.buttons?.map { button ->
                    ButtonViewModel(
                        buttonCTA = button.title,
                        buttonAction = if (button.action.type.isNotEmpty()) {
                            {
                                // A button click dispatches its action type, data and mapped
                                // tracking properties.
                                elementClickEvent(
                                    Pair(
                                        button.action.type,
                                        button.action.data
                                    ),
                                    Pair(
                                        button.action.actionAnalytics.trackingTitle,
                                        button.action.actionAnalytics.properties.mapToDomain()
                                    ),
                                    emptyList()
                                )
                            }
                        } else {
                            null
                        },
                        buttonStyleType = button.styleType
                    )
                } ?: emptyList()
                // The modal is set before the httpError flag is raised.
                baseState.modalError = ModalError(
                    header = headline,
                    body = copy,
                    listOfButtons = buttons
                )
                baseState.httpError = true
            }

            else -> {}
        }
    }

    /**
     * Special-request counterpart: the same reservation id and card-marking rules, with the text
     * sent as specialRequestText.
     */
    private suspend fun submitPostBookingSpecial(userInputtedText: String, id: String, type: String) {
        val request = SubmitPostBookingSpecialRequestBody(
            reservationId = state.reservationId,
            specialRequestText = userInputtedText
        )

        when (val result = service.submitPostBookingSpecialRequest(body = request)) {
            is ApiResult.Success -> {
                // Marks the matching card as submitted. If it has been removed, nothing changes.
                state.listOfCardPostBookingRequests.find { it.id == id && it.requestType == type }?.submitSuccessful?.value = true
            }

            is ApiResult.Failure.HttpFailure -> {
                val error = result.error
                // The error content is nested under data.data, with empty fallbacks.
                val headline = error?.data?.data?.headline ?: ""
                val copy = error?.data?.data?.copy ?: ""
                val buttons = error?.data?.data?.buttons?.map { button ->
                    ButtonViewModel(
                        buttonCTA = button.title,
                        buttonAction = if (button.action.type.isNotEmpty()) {
                            {
                                // A button click dispatches its action type, data and mapped
                                // tracking properties.
                                elementClickEvent(
                                    Pair(
                                        button.action.type,
                                        button.action.data
                                    ),
                                    Pair(
                                        button.action.actionAnalytics.trackingTitle,
                                        button.action.actionAnalytics.properties.mapToDomain()
                                    ),
                                    emptyList()
                                )
                            }
                        } else {
                            null
                        },
                        buttonStyleType = button.styleType
                    )
                } ?: emptyList()
                // The modal is set before the httpError flag is raised.
                baseState.modalError = ModalError(
                    header = headline,
                    body = copy,
                    listOfButtons = buttons
                )
                baseState.httpError = true
            }

            else -> {}
        }
    }
}
