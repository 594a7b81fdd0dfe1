/*
 * Loads the details of one search result and shows them through the server-driven base view model.
 * getTripDetails bundles the client id, result id, trip type and reservation type into a single
 * request body and maps the reply to domain form. On success it replaces the body elements, sets
 * the screen title and replaces the sticky footer elements, then logs the page analytics. Failures
 * set the same baseState error flags as the search results screen, and HTTP failures also fill a
 * modal from the error body. screenLevelActionEvent maps page actions to the two submit flags on
 * searchTripState.
 */
package com.dalbevan.app2.screens.loggedin.fly

import androidx.lifecycle.viewModelScope
import com.dalridex.PegasusApiService
import com.dalridex.model.request.GetSearchTripDetailsRequestBody
import com.slack.eithernet.ApiResult
import com.dalbevan.app2.mapper.mapToDomain
import com.dalbevan.app2.misc.AppUserManagerService
import com.dalbevan.app2.misc.DeeplinkManagerService
import com.dalbevan.app2.misc.MixpanelManagerService
import com.dalbevan.app2.models.domain.ErrorResponse
import com.dalbevan.app2.models.domain.element.submodels.AnalyticsSubModel
import com.dalbevan.app2.screens.SduiViewModel
import com.dalbevan.app2.screens.loggedout.ModalError
import com.dalbevan.electra.composables.ButtonViewModel
import kotlinx.coroutines.launch

class SearchTripDetailsViewModel(
    service: PegasusApiService,
    appUserManagerService: AppUserManagerService,
    deeplinkManagerService: DeeplinkManagerService,
    mixpanelManagerService: MixpanelManagerService
    ) : SduiViewModel(service, appUserManagerService, deeplinkManagerService, mixpanelManagerService) {

    val searchTripState = SearchTripDetailsViewState()

    /**
     * Matching is by prefix, so "page_next" and "page_next_1" both raise
     * submitInstantBookWasInvoked, and any string starting with "page_submit" raises
     * submitRequestQuoteWasInvoked. A string starting with neither changes nothing, and this
     * method only ever writes true.
     */
    override fun screenLevelActionEvent(data: String, model: AnalyticsSubModel?) {
        if(data.startsWith("page_next")) {
            searchTripState.submitInstantBookWasInvoked = true
        } else if(data.startsWith("page_submit")) {
            searchTripState.submitRequestQuoteWasInvoked = true
        }
    }


    /**
     * The four strings go into the request body by position, so swapping two arguments still
     * compiles but sends the values in the wrong fields.
     */
    fun getTripDetails(clientId: String, resultId: String, tripType: String, reservationType: String) {
        viewModelScope.launch {
            when (val result = service.getSearchTripDetails(
                GetSearchTripDetailsRequestBody(
                    clientId,
                    resultId,
                    tripType,
                    reservationType
                )
            ).mapToDomain()
                ) {
                is ApiResult.Success -> {
                    // Both lists are cleared before filling, so a reload replaces the body and the
                    // footer instead of appending to them.
                    baseState.list.clear()
                    baseState.list.addAll(result.value.elements)
                    baseState.screenTitle = result.value.metadata.pageTitle
                    baseState.stickyFooterElements.clear()
                    baseState.stickyFooterElements.addAll(result.value.metadata.stickyFooterContent.elements)


                    mixpanelManagerService.logMixpanelEvent(
                        result.value.pageAnalytics.trackingTitle,
                        result.value.pageAnalytics.properties
                    )
                }
                is ApiResult.Failure.NetworkFailure -> {
                    baseState.networkError = true
                }
                is ApiResult.Failure.HttpFailure -> {
                    // With a null error body the modal still appears, with an empty headline and
                    // copy and no buttons.
                    val e = result.error as ErrorResponse?
                    val headline = e?.data?.headline ?: ""
                    val copy = e?.data?.copy ?: ""
                    var buttonsList = emptyList<ButtonViewModel>()

                    // A button with an empty action type gets no action. Any other button forwards
                    // its action type, data and analytics to elementClickEvent with an empty third
                    // list.
                    e?.data?.buttons?.let { buttonList ->
                        val list = buttonList.map { button ->
                            ButtonViewModel(
                                buttonCTA = button.title,
                                buttonStyleType = button.styleType,
                                buttonAction =
                                if(button.action.type.isNotEmpty()) {
                                    {
                                        elementClickEvent.invoke(
                                            Pair(button.action.type, button.action.data),
                                            Pair(button.action.actionAnalytics.trackingTitle, button.action.actionAnalytics.properties),
                                            emptyList()
                                        )
                                    }
                                } else null
                            )
                        }

                        buttonsList = list
                    }

                    // modalError is set before httpError, so the modal is ready by the time the
                    // flag turns true.
                    baseState.modalError = ModalError(
                        headline,
                        copy,
                        buttonsList
                    )
                    baseState.httpError = true
                }
                is ApiResult.Failure.ApiFailure -> {
                    // API failures and unknown failures both raise only genericError and show no
                    // modal.
                    baseState.genericError = true

                }
                is ApiResult.Failure.UnknownFailure -> {
                    // An unknown failure occurred.
                    baseState.genericError = true
                }
            }
        }
    }

}
