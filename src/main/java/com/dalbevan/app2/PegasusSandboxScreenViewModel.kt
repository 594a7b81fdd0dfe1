/*
 * A Hilt-created ViewModel that reuses SduiViewModel with the same four services and loads the
 * Home page type as soon as it is created. Its screen-level action handler does nothing.
 */
package com.dalbevan.app2

import com.dalridex.PegasusApiService
import com.dalbevan.app2.misc.AppUserManagerService
import com.dalbevan.app2.misc.DeeplinkManagerService
import com.dalbevan.app2.misc.MixpanelManagerService
import com.dalbevan.app2.models.domain.element.submodels.AnalyticsSubModel
import com.dalbevan.app2.screens.SduiPageType
import com.dalbevan.app2.screens.SduiViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PegasusSandboxScreenViewModel @Inject constructor(
    service: PegasusApiService,
    appUserManagerService: AppUserManagerService,
    deeplinkManagerService: DeeplinkManagerService,
    mixpanelManagerService: MixpanelManagerService,
) : SduiViewModel(
    service = service,
    appUserManagerService = appUserManagerService,
    deeplinkManagerService = deeplinkManagerService,
    mixpanelManagerService = mixpanelManagerService
) {
    /**
     * Runs after the SduiViewModel constructor, so the services are already in the parent when
     * initialize is called.
     */
    init {
        // The sandbox shows the dashboard page the backend serves.
        initialize(SduiPageType.Home)
    }

    /**
     * Screen-level action events from this screen are dropped without any effect.
     */
    override fun screenLevelActionEvent(data: String, model: AnalyticsSubModel?) {
    }
}
