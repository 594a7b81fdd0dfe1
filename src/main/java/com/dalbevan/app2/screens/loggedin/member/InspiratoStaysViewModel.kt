/*
 * Stays-list ViewModel on SduiViewModel; it chooses the Inspirato page type at construction and
 * handles no screen-level actions.
 */
package com.dalbevan.app2.screens.loggedin.member

import com.dalridex.PegasusApiService
import com.dalbevan.app2.misc.AppUserManagerService
import com.dalbevan.app2.misc.DeeplinkManagerService
import com.dalbevan.app2.misc.MixpanelManagerService
import com.dalbevan.app2.models.domain.element.submodels.AnalyticsSubModel
import com.dalbevan.app2.screens.SduiPageType
import com.dalbevan.app2.screens.SduiViewModel

class InspiratoStaysViewModel(
    service: PegasusApiService,
    appUserManagerService: AppUserManagerService,
    deeplinkManagerService: DeeplinkManagerService,
    mixpanelManagerService: MixpanelManagerService
) : SduiViewModel(service, appUserManagerService, deeplinkManagerService, mixpanelManagerService) {
    init {
        // Shares the Inspirato page type with InspiratoStayDetailsViewModel; this runs once, when
        // the instance is created.
        initialize(SduiPageType.Inspirato)
    }

    override fun screenLevelActionEvent(second: String, analytics: AnalyticsSubModel?) {
        // This screen has no screen-level actions of its own.
    }


}
