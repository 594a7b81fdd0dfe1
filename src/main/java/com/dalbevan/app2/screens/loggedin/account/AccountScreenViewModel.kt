/*
 * On construction and on every refresh, copies name and membership claims from the stored auth
 * token into the view state, marks the screen loaded, and asks the SduiViewModel base to load the
 * Account page. The composable calls refreshPage again when that flag is false.
 */
package com.dalbevan.app2.screens.loggedin.account

import com.auth0.android.jwt.JWT
import com.dalridex.PegasusApiService
import com.dalbevan.app2.misc.AppUserManagerService
import com.dalbevan.app2.misc.DeeplinkManagerService
import com.dalbevan.app2.misc.MixpanelManagerService
import com.dalbevan.app2.models.domain.element.submodels.AnalyticsSubModel
import com.dalbevan.app2.screens.SduiPageType
import com.dalbevan.app2.screens.SduiViewModel

class AccountScreenViewModel(
    service: PegasusApiService,
    appUserManagerService: AppUserManagerService,
    deeplinkManagerService: DeeplinkManagerService,
    mixpanelManagerService: MixpanelManagerService
) : SduiViewModel(
    service = service,
    appUserManagerService = appUserManagerService,
    deeplinkManagerService = deeplinkManagerService,
    mixpanelManagerService = mixpanelManagerService,
){
    val state = AccountScreenViewState()

    override fun screenLevelActionEvent(second: String, analyticsConfig: AnalyticsSubModel?) {
    }

    init {
        refreshPage()
    }
    fun refreshPage(){
        // The flag is set first, so the composable's check sees the screen as loaded.
        appUserManagerService.accountScreenIsLoaded = true
        val authToken = appUserManagerService.authToken ?: ""
        val jwt = JWT(authToken)
        // User details are read from the claims of the auth token
        state.firstName = jwt.getClaim("firstName").asString() ?: ""
        // A missing claim yields null from asString, which is stored as empty text.
        state.lastName = jwt.getClaim("lastName").asString() ?: ""
        state.memberSince = jwt.getClaim("memberSince").asString() ?: ""

        // The base class loads the server-driven content for this page type.
        this.initialize(
            sduiPageType = SduiPageType.Account
        )
    }
}
