/*
 * Gives the web browser screen an SduiViewModel built from the API, user, deeplink and Mixpanel
 * services; its only addition is an empty screenLevelActionEvent, so screen-level actions and
 * their analytics model have no effect here.
 */
package com.dalbevan.app2.screens

import com.dalridex.PegasusApiService
import com.dalbevan.app2.misc.AppUserManagerService
import com.dalbevan.app2.misc.DeeplinkManagerService
import com.dalbevan.app2.misc.MixpanelManagerService
import com.dalbevan.app2.models.domain.element.submodels.AnalyticsSubModel

class SubPageWebBrowserScreenViewModel(
    service: PegasusApiService,
    appUserManagerService: AppUserManagerService,
    deeplinkManagerService: DeeplinkManagerService,
    mixpanelManagerService: MixpanelManagerService,
) : SduiViewModel(
    service,
    appUserManagerService,
    deeplinkManagerService,
    mixpanelManagerService,
) {
    override fun screenLevelActionEvent(data: String, model: AnalyticsSubModel?) {
    }
}
