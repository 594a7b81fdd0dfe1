/*
 * View model for the all-news page. It passes its services to SduiViewModel, starts loading
 * SduiPageType.ViewAllNews once when constructed, and ignores screen-level actions. Unlike the
 * member page there is no session flag, so every new instance loads again.
 */
package com.dalbevan.app2.screens.loggedin.member

import com.dalridex.PegasusApiService
import com.dalbevan.app2.misc.AppUserManagerService
import com.dalbevan.app2.misc.DeeplinkManagerService
import com.dalbevan.app2.misc.MixpanelManagerService
import com.dalbevan.app2.models.domain.element.submodels.AnalyticsSubModel
import com.dalbevan.app2.screens.SduiPageType
import com.dalbevan.app2.screens.SduiViewModel

class ViewAllNewsViewModel constructor(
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
        // Runs on construction, so the page load begins before the screen first draws this view
        // model.
        initialize(SduiPageType.ViewAllNews)
    }

    override fun screenLevelActionEvent(second: String, analytics: AnalyticsSubModel?) {
        // This screen has no screen-level actions of its own.
    }
}
