/*
 * Hub page ViewModel that reuses SduiViewModel, picks the Hub page type when constructed, and
 * ignores screen-level actions.
 */
package com.dalbevan.app2.screens.loggedin.hub

import com.dalridex.PegasusApiService
import com.dalbevan.app2.misc.AppUserManagerService
import com.dalbevan.app2.misc.DeeplinkManagerService
import com.dalbevan.app2.misc.MixpanelManagerService
import com.dalbevan.app2.models.domain.element.submodels.AnalyticsSubModel
import com.dalbevan.app2.screens.SduiPageType
import com.dalbevan.app2.screens.SduiViewModel

class HubScreenViewModel(
    service: PegasusApiService,
    appUserManagerService: AppUserManagerService,
    deeplinkManagerService: DeeplinkManagerService,
    mixpanelManagerService: MixpanelManagerService
) : SduiViewModel(service, appUserManagerService, deeplinkManagerService, mixpanelManagerService) {
    init {
        // Runs once per ViewModel instance at construction, not on each recomposition of the
        // screen.
        initialize(SduiPageType.Hub)
    }

    /**
     * Empty body: any action name and analytics value, null included, is accepted and dropped.
     */
    override fun screenLevelActionEvent(second: String, analytics: AnalyticsSubModel?) {
    }
}
