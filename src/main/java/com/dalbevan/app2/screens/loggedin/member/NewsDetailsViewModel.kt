/*
 * Loads one news article by id and copies the mapped result into the shared baseState from
 * SduiViewModel. On success it fills the element list and the title and logs page analytics. Each
 * failure kind sets a different error flag, and an HTTP failure also builds a modal from the error
 * body.
 */
package com.dalbevan.app2.screens.loggedin.member

import androidx.lifecycle.viewModelScope
import com.dalridex.PegasusApiService
import com.slack.eithernet.ApiResult
import com.dalbevan.app2.mapper.mapToDomain
import com.dalbevan.app2.misc.AppUserManagerService
import com.dalbevan.app2.misc.DeeplinkManagerService
import com.dalbevan.app2.misc.MixpanelManagerService
import com.dalbevan.app2.models.domain.element.submodels.AnalyticsSubModel
import com.dalbevan.app2.screens.SduiViewModel
import com.dalbevan.app2.screens.loggedout.ModalError
import com.dalbevan.electra.composables.ButtonViewModel
import kotlinx.coroutines.launch

class NewsDetailsViewModel constructor(
    service: PegasusApiService,
    appUserManagerService: AppUserManagerService,
    deeplinkManagerService: DeeplinkManagerService,
    mixpanel: MixpanelManagerService
) : SduiViewModel(
    service = service,
    appUserManagerService = appUserManagerService,
    deeplinkManagerService = deeplinkManagerService,
    mixpanelManagerService = mixpanel
) {
    override fun screenLevelActionEvent(second: String, analytics: AnalyticsSubModel?) {
        // This screen has no screen-level actions of its own.
    }

    /**
     * Not called from a constructor: the screen must call it with the article id. Each call
     * launches its own coroutine in viewModelScope, which ends when the view model is cleared.
     */
    fun init(articleId: String?) {
        viewModelScope.launch {
            // A null id is sent as the literal "unknown". mapToDomain keeps the ApiResult shape,
            // so the when below still matches on its subtypes.
            val articleResult = service.getNewsArticle(id = articleId ?: "unknown").mapToDomain()

            when (articleResult) {
                is ApiResult.Success -> {
                    // Clearing first means a repeated init replaces the elements instead of
                    // appending a second copy.
                    baseState.list.clear()
                    baseState.list.addAll(articleResult.value.elements)
                    baseState.screenTitle = articleResult.value.metadata.pageTitle
                    // Analytics are logged only on success, using the tracking title and
                    // properties that came with the article.
                    mixpanelManagerService.logMixpanelEvent(
                        eventTitle = articleResult.value.pageAnalytics.trackingTitle,
                        eventProperties = articleResult.value.pageAnalytics.properties
                    )
                }
                is ApiResult.Failure.NetworkFailure -> {
                    baseState.networkError = true
                }
                is ApiResult.Failure.HttpFailure -> {
                    // Missing headline or copy fall back to empty strings, and missing buttons to
                    // an empty list, so the modal can always be built.
                    val headline = articleResult.error?.data?.headline ?: ""
                    val copy = articleResult.error?.data?.copy ?: ""
                    // A button with an empty action type gets a null action. Any other button
                    // routes its click through elementClickEvent, like a page element, with an
                    // empty third argument.
                    val buttons: List<ButtonViewModel> =
                        articleResult.error?.data?.buttons?.map { buttonModel ->
                            ButtonViewModel(
                                buttonCTA = buttonModel.title,
                                buttonAction = if (buttonModel.action.type.isNotEmpty()) {
                                    {
                                        elementClickEvent(
                                            buttonModel.action.type to buttonModel.action.data,
                                            buttonModel.action.actionAnalytics.trackingTitle to buttonModel.action.actionAnalytics.properties,
                                            emptyList()
                                        )
                                    }
                                } else null
                            )
                        } ?: emptyList()
                    // The modal is filled in before httpError is set, so it already holds content
                    // when that flag turns true.
                    baseState.modalError = ModalError(
                        header = headline,
                        body = copy,
                        listOfButtons = buttons
                    )
                    baseState.httpError = true
                }
                is ApiResult.Failure.ApiFailure -> {
                    // ApiFailure and UnknownFailure are handled the same way, with only the
                    // generic error flag.
                    baseState.genericError = true
                }
                is ApiResult.Failure.UnknownFailure -> {
                    baseState.genericError = true
                }
            }
        }
    }
}
