/*
 * Backs the passenger-count picker bottom sheet as a server-driven page, calling initialize with
 * the PassengerCountPickerBottomSheet page type when constructed. It keeps Compose state for trip
 * type, outbound and return airports, date and time, and adult, child, infant and pet counts. A
 * confirm action from the page arrives through screenLevelActionEvent, which strips the confirm_
 * prefix and hands the rest to confirmClickEvent. That callback does nothing until the host
 * replaces it.
 */
package com.dalbevan.app2.screens.loggedin.fly

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.dalridex.PegasusApiService
import com.dalbevan.app2.misc.AppUserManagerService
import com.dalbevan.app2.misc.DeeplinkManagerService
import com.dalbevan.app2.misc.MixpanelManagerService
import com.dalbevan.app2.models.domain.element.submodels.AnalyticsSubModel
import com.dalbevan.app2.screens.SduiPageType
import com.dalbevan.app2.screens.SduiViewModel
import com.dalbevan.electra.composables.bottomsheets.AirportDataClass

import java.time.LocalDate
import java.time.LocalTime

class PassengerPickerBottomSheetViewModel (
    service: PegasusApiService,
    appUserManagerService: AppUserManagerService,
    deeplinkManagerService: DeeplinkManagerService,
    mixpanelManagerService: MixpanelManagerService,
): SduiViewModel(service, appUserManagerService, deeplinkManagerService, mixpanelManagerService) {

    var adultSelectableCount by mutableStateOf(0)
    var totalPassengersDisplayTitle by mutableStateOf("")

    // Trip type codes
    var tripTypeCode by mutableStateOf("trip_type")
    var oneWayCode by mutableStateOf("one_way")
    var roundTripCode by mutableStateOf("round_trip")
    var multiTripCode by mutableStateOf("multi_trip")

    /**
     * These three flags are independent state, and nothing here keeps exactly one of them true.
     */
    var isOneWaySelected by mutableStateOf(false)
    var isRoundTripSelected by mutableStateOf(false)
    var isMultiTripSelected by mutableStateOf(false)
    var showFromAirportPicker by mutableStateOf(false)
    var showToAirportPicker by mutableStateOf(false)
    var showDatePicker by mutableStateOf(false)
    var showTimePicker by mutableStateOf(false)
    var errorMessage by mutableStateOf("")
    var isLoading by mutableStateOf(false)
    var hasError by mutableStateOf(false)
    var isConfirmEnabled by mutableStateOf(false)

    var fromAirportSelected by mutableStateOf<AirportDataClass?>(null)
    var toAirportSelected by mutableStateOf<AirportDataClass?>(null)
    var dateSelected by mutableStateOf<LocalDate?>(null)
    var timeSelected by mutableStateOf<LocalTime?>(null)
    var totalPeopleSelected by mutableStateOf(0)
    var totalPetsSelected by mutableStateOf(0)

    /**
     * Return-leg values are kept apart from the outbound fields above and stay null until chosen.
     */
    var returnFromAirportSelected by mutableStateOf<AirportDataClass?>(null)
    var returnToAirportSelected by mutableStateOf<AirportDataClass?>(null)
    var returnDateSelected by mutableStateOf<LocalDate?>(null)
    var returnTimeSelected by mutableStateOf<LocalTime?>(null)
    var displayedPassengerInfo by mutableStateOf<PassengerInfoForEachLegDataClass?>(null)
    var selectedFlightLeg by mutableStateOf<FlightLegDataClass?>(null)

    var adultSelectedCount by mutableStateOf(0)
    var childSelectedCount by mutableStateOf(0)
    var infantSelectedCount by mutableStateOf(0)
    var petSelectedCount by mutableStateOf(0)

    var multiLegViewState = MultiLegViewState()
    /**
     * This observable list is separate from multiLegViewState.legs, which is a plain list that
     * starts with one leg. This one starts empty, and nothing here keeps the two in sync.
     */
    val legs = mutableStateListOf<OneWayViewState>()

    /**
     * Kotlin runs property initializers and init blocks in declaration order. So this runs after
     * every property above is initialized but before confirmClickEvent below gets its default.
     */
    init {
        initialize(SduiPageType.PassengerCountPickerBottomSheet)
    }

    var confirmClickEvent: (String) -> Unit = {}

    /**
     * For example, second = "confirm_round_trip" calls confirmClickEvent with "round_trip". Values
     * without the prefix are ignored, and the model argument is never read.
     */
    override fun screenLevelActionEvent(second: String, model: AnalyticsSubModel?) {
        if (second.startsWith("confirm_")) {
            confirmClickEvent.invoke(second.substringAfter("confirm_"))
        }
    }
}
