/*
 * A view model for My Trips that loads the MyTrips page at construction. It turns specific card
 * action strings into a Compose-observed flag in its state, which MyTripsScreen then consumes.
 */
package com.dalbevan.app2.screens.loggedin.myTrips

import com.dalridex.PegasusApiService
import com.dalbevan.app2.misc.AppUserManagerService
import com.dalbevan.app2.misc.DeeplinkManagerService
import com.dalbevan.app2.misc.MixpanelManagerService
import com.dalbevan.app2.models.domain.element.submodels.AnalyticsSubModel
import com.dalbevan.app2.screens.SduiPageType
import com.dalbevan.app2.screens.SduiViewModel

class MyTripsScreenViewModel(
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
    override fun screenLevelActionEvent(data: String, analytics: AnalyticsSubModel?) {
        // Only these two card actions raise the flag; any other string is ignored.
        when (data) {
            "CardRequestedQuote", "CardPastFlight" -> {
                state.sendUserToSearchFormPreFilled = true
            }
        }
    }

    /**
     * Property initializers run in declaration order, so state exists before the init block below
     * runs.
     */
    val state = MyTripsScreenViewState()

    init {
        // Setting the shared flag here makes MyTripsScreen skip a second initialize call.
        appUserManagerService.myTripsScreenIsLoaded = true
        initialize(SduiPageType.MyTrips)
    }
}
