/*
 * A server-driven view model for the FAQ page. The SduiViewModel base class carries the behaviour,
 * and this subclass only picks the page type and supplies a screen-level action handler that does
 * nothing.
 */
package com.dalbevan.app2.screens.loggedin.faq

import com.dalridex.PegasusApiService
import com.dalbevan.app2.misc.AppUserManagerService
import com.dalbevan.app2.misc.DeeplinkManagerService
import com.dalbevan.app2.misc.MixpanelManagerService
import com.dalbevan.app2.models.domain.element.submodels.AnalyticsSubModel
import com.dalbevan.app2.screens.SduiPageType
import com.dalbevan.app2.screens.SduiViewModel

class FAQViewModel(
    service: PegasusApiService,
    appUserManagerService: AppUserManagerService,
    deeplinkManagerService: DeeplinkManagerService,
    mixpanelManagerService: MixpanelManagerService
) : SduiViewModel(service, appUserManagerService, deeplinkManagerService, mixpanelManagerService) {
    init {
        // Runs in init, so the base class knows which page this instance serves before any caller
        // can use it.
        initialize(SduiPageType.Faq)
    }

    override fun screenLevelActionEvent(
        second: String,
        analyticsSubModel: AnalyticsSubModel?
    ) {
        // This screen has no screen-level actions of its own.
    }
}
