/*
 * Handles the actions of a server-driven passenger picker screen and writes the choices back into
 * a shared fly-search state. On a "page_next" action it reads the SubPagePassengerSelection
 * element from baseState.list. It sorts the selected passengers and pets, maps each one with the
 * lead passenger icon, and replaces the passenger list of every leg or of the leg being edited. It
 * then navigates up. searchFlowViewModel must be assigned before any "page_next" action arrives.
 */
package com.dalbevan.app2.screens.loggedin.passengers

import com.dalridex.PegasusApiService
import com.dalbevan.app2.mapper.domain_to_composable.displayName
import com.dalbevan.app2.misc.AppUserManagerService
import com.dalbevan.app2.misc.DeeplinkManagerService
import com.dalbevan.app2.misc.MixpanelManagerService
import com.dalbevan.app2.models.domain.element.SubPagePassengerSelection
import com.dalbevan.app2.models.domain.element.TextGroupDoubleIconCTAs
import com.dalbevan.app2.models.domain.element.submodels.AnalyticsSubModel
import com.dalbevan.app2.screens.AppLevelAction
import com.dalbevan.app2.screens.SduiViewModel
import com.dalbevan.app2.screens.loggedin.fly.FlySearchFlowViewModel
import com.dalbevan.app2.screens.loggedin.fly.findSduiType
import com.dalbevan.electra.composables.ImageDataClass

class SelectPassengersScreenViewModel(
    service: PegasusApiService,
    appUserManagerService: AppUserManagerService,
    deeplinkManagerService: DeeplinkManagerService,
    mixpanelManagerService: MixpanelManagerService
) : SduiViewModel(service, appUserManagerService, deeplinkManagerService, mixpanelManagerService) {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var searchFlowViewModel: FlySearchFlowViewModel
    init {
        baseState.screenTitle = "Select passengers"
    }

    override fun screenLevelActionEvent(data: String, analytic: AnalyticsSubModel?) {
        // A prefix test, so "page_next_confirm" also matches. This branch is checked first, so it
        // wins over the "add" checks below.
        if (data.startsWith("page_next")) {
            // Index 0 throws if the list holds no SubPagePassengerSelection. The cast assumes the
            // pair's first value is that element.
            val selectPassengerScreen = findSduiType("SubPagePassengerSelection",baseState.list)[0].first as SubPagePassengerSelection
            // When set, every leg gets the same sorted list, rebuilt separately for each leg.
            if(searchFlowViewModel.state.isSamePassengersForAllFlights){
                searchFlowViewModel.state.listOfPassengerInfoForEachLeg.forEach {
                    it.passengers.clear()
                    // Passengers are sorted by displayName() and added before the pets. A missing
                    // icon url or tint falls back to an empty string.
                    it.passengers.addAll(selectPassengerScreen.data.selectedPassengers.sortedBy { it.displayName() }.map { passenger -> passenger.mapTo(ImageDataClass(selectPassengerScreen.data.allPassengerList?.data?.leadPassengerIcon?.url ?: "", selectPassengerScreen.data.allPassengerList?.data?.leadPassengerIcon?.tintColor ?: ""),) })
                    it.passengers.addAll(selectPassengerScreen.data.selectedPets.sortedBy { it.name }.map { pet -> pet.mapTo(ImageDataClass(selectPassengerScreen.data.allPassengerList?.data?.leadPassengerIcon?.url ?: "", selectPassengerScreen.data.allPassengerList?.data?.leadPassengerIcon?.tintColor ?: "")) })
                }

            } else {
                // Clearing and then adding replaces the edited leg's list.
                // selectedLegIndexForPassengerEdit must be a valid index into
                // listOfPassengerInfoForEachLeg.
                searchFlowViewModel.state.listOfPassengerInfoForEachLeg[searchFlowViewModel.state.selectedLegIndexForPassengerEdit].passengers.clear()
                searchFlowViewModel.state.listOfPassengerInfoForEachLeg[searchFlowViewModel.state.selectedLegIndexForPassengerEdit].passengers.addAll(selectPassengerScreen.data.selectedPassengers.sortedBy { it.displayName() }.map { passenger ->
                    passenger.mapTo(
                        ImageDataClass(selectPassengerScreen.data.allPassengerList?.data?.leadPassengerIcon?.url ?: "", selectPassengerScreen.data.allPassengerList?.data?.leadPassengerIcon?.tintColor ?: ""),)
                })
                searchFlowViewModel.state.listOfPassengerInfoForEachLeg[searchFlowViewModel.state.selectedLegIndexForPassengerEdit].passengers.addAll(selectPassengerScreen.data.selectedPets.sortedBy { it.name }.map { pet ->
                    pet.mapTo(ImageDataClass(selectPassengerScreen.data.allPassengerList?.data?.leadPassengerIcon?.url ?: "", selectPassengerScreen.data.allPassengerList?.data?.leadPassengerIcon?.tintColor ?: ""))})
            }

            appLevelActionEvent(AppLevelAction.Up)

        } else if (data.contains("add", true) && data.contains("passenger", true)) {
            appLevelActionEvent(
                AppLevelAction.ScreenRoute("dalbevan://addEditPassenger")
            )
        } else if (data.contains("add", true) && data.contains("pet", true)) {
            appLevelActionEvent(
                AppLevelAction.ScreenRoute("dalbevan://addEditPet")
            )
        } else if (data == "page_back") {
            appLevelActionEvent(
                AppLevelAction.Up
            )
        } else if (data == "somethingChanged") {
            // Enables the second button of the first TextGroupDoubleIconCTAs in the sticky footer.
            // This needs at least two buttons, or indexing throws.
            findSduiType("TextGroupDoubleIconCTAs", baseState.stickyFooterElements)[0].let {
                val textGroupFlow = it.first as TextGroupDoubleIconCTAs
                textGroupFlow.data.buttons[1].enabled = true
            }

        }

    }

}
