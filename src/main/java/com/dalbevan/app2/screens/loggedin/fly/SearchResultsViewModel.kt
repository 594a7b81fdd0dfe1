/*
 * Fetches flight search results for a client id and turns the outcome into screen state on the
 * shared server-driven base view model. searchFlights runs in viewModelScope and maps the response
 * to domain form. On success it replaces the element list and logs the page analytics event. Each
 * failure kind instead raises one error flag on baseState, and HTTP failures also build a modal
 * from the error body. screenLevelActionEvent does nothing but raise paging flags on searchState
 * for the UI to react to.
 */
package com.dalbevan.app2.screens.loggedin.fly

import android.content.SharedPreferences
import androidx.lifecycle.viewModelScope
import com.dalridex.PegasusApiService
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

/**
 * The injected dependencies pass straight to SduiViewModel, which supplies the service, baseState,
 * mixpanelManagerService and elementClickEvent used below.
 */
class SearchResultsViewModel(
    sharedPreferences: SharedPreferences,
    service: PegasusApiService,
    appUserManagerService: AppUserManagerService,
    deeplinkManagerService: DeeplinkManagerService,
    mixpanel: MixpanelManagerService
    ) : SduiViewModel(service, appUserManagerService, deeplinkManagerService, mixpanel) {

    val searchState = SearchResultsViewState()

    override fun screenLevelActionEvent(data: String, model: AnalyticsSubModel?) {
        // Matching is exact: "page_next" raises pageNextInvoked, while "page_next_1" or any other
        // string, including an empty one, changes nothing. This class only ever writes true to
        // these flags.
        if(data == "page_next") {
            searchState.pageNextInvoked = true
        } else if (data == "page_back") {
            searchState.pageBackInvoked = true
        }
    }

    fun searchFlights(clientId: String) {
        viewModelScope.launch {
            when (val result = service.searchForFlightsWithClientId(clientId).mapToDomain()) {
                is ApiResult.Success -> {
                    // The list is cleared before adding, so a repeated search replaces the earlier
                    // results instead of appending to them.
                    baseState.list.clear()
                    baseState.list.addAll(result.value.elements)

                    mixpanelManagerService.logMixpanelEvent(
                        result.value.pageAnalytics.trackingTitle,
                        result.value.pageAnalytics.properties
                    )
                }
                is ApiResult.Failure.NetworkFailure -> {
                    baseState.networkError = true
                }
                is ApiResult.Failure.HttpFailure -> {
                    // A null error body still yields a modal, with an empty headline and copy and
                    // no buttons.
                    val e = result.error as ErrorResponse?
                    val headline = e?.data?.headline ?: ""
                    val copy = e?.data?.copy ?: ""
                    var buttonsList = emptyList<ButtonViewModel>()

                    // A button whose action type is empty gets a null action. Otherwise a tap
                    // forwards the button's action type and data, plus its analytics title and
                    // properties, to elementClickEvent with an empty third argument.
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

                    // modalError is assigned before httpError, so the modal content is already in
                    // place when the flag turns true.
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
