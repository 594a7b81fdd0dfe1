/*
 * A view model for the Concierge page, built on SduiViewModel with the API, user, deeplink and
 * Mixpanel services passed straight through. It starts its page setup in its own init block and
 * ignores screen-level action events.
 */
package com.dalbevan.app2.screens.loggedin.member.concierge

import com.dalridex.PegasusApiService
import com.dalbevan.app2.misc.AppUserManagerService
import com.dalbevan.app2.misc.DeeplinkManagerService
import com.dalbevan.app2.misc.MixpanelManagerService
import com.dalbevan.app2.models.domain.element.submodels.AnalyticsSubModel
import com.dalbevan.app2.screens.SduiPageType
import com.dalbevan.app2.screens.SduiViewModel

class ConciergeDetailsViewModel(
    service: PegasusApiService,
    appUserManagerService: AppUserManagerService,
    deeplinkManagerService: DeeplinkManagerService,
    mixpanelManagerService: MixpanelManagerService,
) : SduiViewModel(
    service,
    appUserManagerService,
    deeplinkManagerService,
    mixpanelManagerService
) {
    override fun screenLevelActionEvent(second: String, analytics: AnalyticsSubModel?) {
        // This screen has no screen-level actions of its own.
    }

    init {
        // Runs during construction, so the composable never has to call initialize itself.
        initialize(SduiPageType.Concierge)
    }
}
