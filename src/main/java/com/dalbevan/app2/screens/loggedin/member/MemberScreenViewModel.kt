/*
 * View model for the member page that passes its four services straight to SduiViewModel. On
 * construction it sets the member-loaded flag on the user manager service and starts loading
 * SduiPageType.Member. It ignores screen-level actions.
 */
package com.dalbevan.app2.screens.loggedin.member

import com.dalridex.PegasusApiService
import com.dalbevan.app2.misc.AppUserManagerService
import com.dalbevan.app2.misc.DeeplinkManagerService
import com.dalbevan.app2.misc.MixpanelManagerService
import com.dalbevan.app2.models.domain.element.submodels.AnalyticsSubModel
import com.dalbevan.app2.screens.SduiPageType
import com.dalbevan.app2.screens.SduiViewModel

class MemberScreenViewModel constructor(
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
    init {
        // The flag lives on the injected AppUserManagerService rather than here, so it outlasts
        // this view model and is the same flag MemberScreen checks.
        appUserManagerService.memberScreenIsLoaded = true
        initialize(SduiPageType.Member)
    }

    /**
     * Screen-level actions are dropped; handling for any the member page sends would go here.
     */
    override fun screenLevelActionEvent(second: String, analytics: AnalyticsSubModel?) {
        // N/A
    }
}
