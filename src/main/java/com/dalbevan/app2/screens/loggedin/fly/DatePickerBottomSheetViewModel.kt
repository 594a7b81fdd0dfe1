/*
 * View model for a server-driven date picker bottom sheet. It forwards confirm actions from the
 * page to a callback that the host assigns to confirmClickEvent.
 */
package com.dalbevan.app2.screens.loggedin.fly

import com.dalridex.PegasusApiService
import com.dalbevan.app2.misc.AppUserManagerService
import com.dalbevan.app2.misc.DeeplinkManagerService
import com.dalbevan.app2.misc.MixpanelManagerService
import com.dalbevan.app2.models.domain.element.submodels.AnalyticsSubModel
import com.dalbevan.app2.screens.SduiPageType
import com.dalbevan.app2.screens.SduiViewModel

class DatePickerBottomSheetViewModel(
    service: PegasusApiService,
    appUserManagerService: AppUserManagerService,
    deeplinkManagerService: DeeplinkManagerService,
    mixpanelManagerService: MixpanelManagerService
) : SduiViewModel(service, appUserManagerService, deeplinkManagerService, mixpanelManagerService) {
    var datePickerBottomSheetViewState = DatePickerBottomSheetViewState()
    /**
     * Set to a no-op in init; the host replaces it to receive the confirmed dates string.
     */
    var confirmClickEvent: (dates: String) -> Unit

    init {
        initialize(SduiPageType.DatePickerBottomSheet)
        confirmClickEvent = {}
    }

    override fun screenLevelActionEvent(
        second: String,
        analyticsSubModel: AnalyticsSubModel?
    ) {
        // Only actions that start with confirm_ are handled; any other action string is ignored.
        when {
            second.startsWith("confirm_") -> {
                // For "confirm_x" the callback gets "x". The fallback to the whole string never
                // applies here, because the prefix was already checked.
                confirmClickEvent(second.substringAfter("confirm_", second))
            }
        }
    }
}
