package com.dalbevan.app2.screens.loggedin.fly

import androidx.lifecycle.viewModelScope

import com.dalridex.PegasusApiService
import com.slack.eithernet.ApiResult
import com.dalbevan.app2.mapper.mapToDomain
import com.dalbevan.app2.misc.AppUserManagerService
import com.dalbevan.app2.misc.DeeplinkManagerService
import com.dalbevan.app2.misc.MixpanelManagerService
import com.dalbevan.app2.models.domain.element.submodels.AnalyticsSubModel
import com.dalbevan.app2.screens.SduiViewModel

import kotlinx.coroutines.launch

/**
 * Loads the payment page as soon as the view model is created.
 */
class SearchPaymentViewModel(
    service: PegasusApiService,
    appUserManagerService: AppUserManagerService,
    deeplinkManagerService: DeeplinkManagerService,
    mixpanelManagerService: MixpanelManagerService
) : SduiViewModel(
    service = service,
    appUserManagerService = appUserManagerService,
    deeplinkManagerService = deeplinkManagerService,
    mixpanelManagerService = mixpanelManagerService
) {

    /**
     * Payment-specific UI flags, kept apart from the shared baseState.
     */
    val state = SearchPaymentViewState()

    init {
        // GET PAGE
        viewModelScope.launch {
            //get page data from service
            val pageResult = service.getPaymentPage()
                .mapToDomain()
            // On failure the lists and titles keep whatever values they already had.
            if (pageResult is ApiResult.Success) {
                //Clear list to retrieve updated data from the API
                baseState.list.clear()
                //Populate [baseState.list] with data returned from pageResult
                baseState.list.addAll(pageResult.value.elements)
                //Populate [baseState.screenTitle] with data returned from pageResult
                baseState.screenTitle = pageResult.value.metadata.pageTitle
                //Populate [baseState.screenSubtitle] with data returned from pageResult
                baseState.screenSubtitle = pageResult.value.metadata.pageSubtitle
                //Clear sticky footer data to retrieve updated data from the API
                baseState.stickyFooterElements.clear()
                //Populate [stickyFooterContent] with screen metadata returned from pageResult
                baseState.stickyFooterElements.addAll(pageResult.value.metadata.stickyFooterContent.elements)
            }

            // Set whether or not the request succeeded, so the loading phase ends on errors too.
            baseState.initialLoadComplete = true

        }
    }

    /**
     * Maps the current environment name to a host prefix, e.g. "QA3" gives "membersqa3" and "Prod"
     * gives "members". Any unlisted name falls back to the staging prefix. Requires currentEnv to
     * be non-null, because !! throws otherwise.
     */
    fun getBaseUrl(): String {
        return when (appUserManagerService.currentEnv!!) {
            "Staging" -> "memberssitestaging"
            "UAT" -> "membersUAT"
            "QA0" -> "membersqa0"
            "QA1" -> "membersqa1"
            "QA2" -> "membersqa2"
            "QA3" -> "membersqa3"
            "QA4" -> "membersqa4"
            "QA5" -> "membersqa5"
            "QA6" -> "membersqa6"
            "QA7" -> "membersqa7"
            "QA8" -> "membersqa8"
            "QA9" -> "membersqa9"
            "QA10" -> "membersqa10"
            "Prod" -> "members"
            else -> "memberssitestaging"

        }
    }

    override fun screenLevelActionEvent(data: String, model: AnalyticsSubModel?) {
        // This screen has no screen-level actions of its own.
    }

}
