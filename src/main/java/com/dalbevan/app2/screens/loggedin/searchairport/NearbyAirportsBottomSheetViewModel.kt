/*
 * Holds state for a bottom sheet that extends SduiViewModel, passing its four services straight to
 * that base class. A Compose-observable flag starts the sheet expanded. Screen-level actions are
 * routed to the replaceable confirmClickEvent callback, which does nothing until a caller assigns
 * it.
 */
package com.dalbevan.app2.screens.loggedin.searchairport

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.dalridex.PegasusApiService
import com.dalbevan.app2.misc.AppUserManagerService
import com.dalbevan.app2.misc.DeeplinkManagerService
import com.dalbevan.app2.misc.MixpanelManagerService
import com.dalbevan.app2.models.domain.element.submodels.AnalyticsSubModel
import com.dalbevan.app2.screens.SduiViewModel

/**
 *
 * ViewModel for the nearby airports bottom sheet
 *
 */
class NearbyAirportsBottomSheetViewModel(
    service: PegasusApiService,
    appUserManagerService: AppUserManagerService,
    deeplinkManagerService: DeeplinkManagerService,
    mixpanelManagerService: MixpanelManagerService
) : SduiViewModel(service, appUserManagerService, deeplinkManagerService, mixpanelManagerService) {

    /**
     *
     * Expanded state of the bottom sheet, initially expanded
     *
     */
    var btsExpandedState by mutableStateOf(
        true
    )
    /**
     *
     * Invoked with the element id of a screen-level action
     *
     */
    var confirmClickEvent: (recentSelectedElementId: String) -> Unit = {}

    /**
     * Forwards only the second string and does not use analyticsSubModel.
     */
    override fun screenLevelActionEvent(second: String, analyticsSubModel: AnalyticsSubModel?) {
        // The lambda is read when each action arrives, so a later reassignment applies to the next
        // action.
        confirmClickEvent(second)
    }
}
