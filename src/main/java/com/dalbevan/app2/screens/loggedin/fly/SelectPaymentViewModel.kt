/*
 * Drives the payment method selection bottom sheet through the server-driven base view model.
 * Construction hands SduiPageType.SelectPaymentMethodBottomSheet to initialize at once, so the
 * screen does not need to make that call. screenLevelActionEvent ignores every action.
 */
package com.dalbevan.app2.screens.loggedin.fly

import com.dalridex.PegasusApiService
import com.dalbevan.app2.misc.AppUserManagerService
import com.dalbevan.app2.misc.DeeplinkManagerService
import com.dalbevan.app2.misc.MixpanelManagerService
import com.dalbevan.app2.models.domain.element.submodels.AnalyticsSubModel
import com.dalbevan.app2.screens.SduiPageType
import com.dalbevan.app2.screens.SduiViewModel

class SelectPaymentViewModel(
    service: PegasusApiService,
    appUserManagerService: AppUserManagerService,
    deeplinkManagerService: DeeplinkManagerService,
    mixpanelManagerService: MixpanelManagerService
) : SduiViewModel(service, appUserManagerService, deeplinkManagerService, mixpanelManagerService) {
    /**
     * The init block runs after the SduiViewModel constructor has finished, so the base class's
     * state exists before initialize is called.
     */
    init {
        initialize(SduiPageType.SelectPaymentMethodBottomSheet)
    }

    override fun screenLevelActionEvent(data: String, model: AnalyticsSubModel?) {
        // This screen has no screen-level actions of its own.
    }

}
