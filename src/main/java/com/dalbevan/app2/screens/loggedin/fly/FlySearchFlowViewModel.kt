/*
 * Drives the flight search flow by changing one FlySearchFlowViewState from coroutines on
 * viewModelScope. It submits a request quote through the service, runs an expiration countdown,
 * checks luggage totals per leg, rebuilds flight legs from parallel lists and resets trip-detail
 * working data. Callers learn results through state flags such as submitRequestQuoteWasSuccessful,
 * httpError and expirationTimeoutWasReached, because these methods return nothing. The
 * confirmation post body and modal error are written to state before the flags that announce them.
 */
package com.dalbevan.app2.screens.loggedin.fly

import androidx.lifecycle.viewModelScope
import com.dalridex.PegasusApiService
import com.dalridex.model.request.GetConfirmationPageRequestQuotePostBody
import com.dalridex.model.request.SubmitRequestQuoteDTO
import com.dalridex.model.response.SubmitRequestQuoteResponseDTO
import com.slack.eithernet.ApiResult
import com.dalbevan.app2.mapper.mapToDomain
import com.dalbevan.app2.misc.AppUserManagerService
import com.dalbevan.app2.misc.MixpanelManagerService
import com.dalbevan.app2.models.domain.element.submodels.AnalyticsSubModel
import com.dalbevan.app2.screens.WUBaseViewModel
import com.dalbevan.app2.screens.loggedout.ModalError
import com.dalbevan.electra.composables.ButtonViewModel
import com.dalbevan.electra.composables.PassengerPickerPassengerItem
import com.dalbevan.electra.composables.bottomsheets.AirportDataClass
import java.time.LocalDate
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FlySearchFlowViewModel(
    service: PegasusApiService,
    appUserManagerService: AppUserManagerService,
    mixpanelManagerService: MixpanelManagerService,
): WUBaseViewModel(service, appUserManagerService, mixpanelManagerService) {
    /**
     * A single state instance lives as long as the view model and is shared by every method here.
     */
    val state: FlySearchFlowViewState = FlySearchFlowViewState()

    // Counts down once per second until the expiration end time, then flags the timeout
    fun startTimer() {
        viewModelScope.launch {
            // Current instant in epoch milliseconds, independent of the device time zone.
            val now: Long = System.currentTimeMillis()
            // Integer division truncates. If the end time is 10,500 ms away, the count is 10, so
            // the flag is set about 10 seconds later, up to a second before the true end.
            var timerInSeconds: Long = ((state.expirationEndTime.toLong() - now) / 1000).coerceAtLeast(0L)
            // With 3 seconds left it waits at 3, 2 and 1, then sets the flag at 0 without waiting
            // and exits. If the end time has already passed, the flag is set at once.
            while (timerInSeconds > -1) {
                if (timerInSeconds == 0L) {
                    state.expirationTimeoutWasReached = true
                } else {
                    delay(1000)
                }
                timerInSeconds--
            }
        }
    }

    /**
     * Builds the quote request from the trip type, result id and client id in state plus the given
     * legs. The launch returns at once, so callers must watch the state flags for the outcome.
     */
    fun submitRequestQuote(
        workingLeg: MutableList<SubmitRequestQuoteDTO.SubmitRequestQuoteLeg>,
    ) {
        viewModelScope.launch {
            val submitRequestQuoteDTO = SubmitRequestQuoteDTO(
                state.tripTypeCodeValue,
                state.resultId,
                state.clientId,
                workingLeg,
            )
            val result = service.submitRequestQuote(submitRequestQuoteDTO)

            when (result) {
                is ApiResult.Success -> {
                    // On success, the response's legs and price breakdown feed the confirmation
                    // page request.
                    val quoteResponse: SubmitRequestQuoteResponseDTO = result.value.data

                    // we need to build the post body that the confirmation page GET call needs
                    val confirmationPagePostBody = GetConfirmationPageRequestQuotePostBody(
                        state.tripTypeCodeValue,
                        quoteResponse.legs,
                        quoteResponse.tripPriceBreakdown,
                    )

                    state.confirmationPageRequestQuotePostBody = confirmationPagePostBody
                    state.submitRequestQuoteWasSuccessful = true
                }
                is ApiResult.Failure -> {
                    // requestQuoteCallInProgress is cleared only on failure; the success branch
                    // leaves it as it is.
                    state.requestQuoteCallInProgress = false
                    // Other failure kinds, such as network or unknown errors, set no modal and no
                    // httpError flag.
                    if (result is ApiResult.Failure.HttpFailure) {
                        // Handle HTTP failure (server error, error response)
                        val errorResponse = result.error
                        // Missing parts of the error body fall back to empty header and body text
                        // and an empty button list.
                        val modalError = errorResponse?.data?.data?.headline ?: ""
                        val modalCopy = errorResponse?.data?.data?.copy ?: ""
                        val modalButtons = errorResponse?.data?.data?.buttons?.map {
                            ButtonViewModel(
                                buttonCTA = it.title,
                                buttonAction = if (it.action.type.isNotEmpty()) {
                                    { elementClickEvent.invoke(Pair(it.action.type, it.action.data), Pair(it.action.actionAnalytics.trackingTitle, it.action.actionAnalytics.properties.mapToDomain()), emptyList()) }
                                } else {
                                    null
                                },
                                buttonStyleType = it.styleType,
                            )
                        } ?: emptyList()
                        state.modalError = ModalError(
                            header = modalError,
                            body = modalCopy,
                            listOfButtons = modalButtons,
                        )
                        state.httpError = true
                    }
                }
            }
        }
    }

    /**
     * Each leg's total is the sum of its items' selected amounts. For example, amounts 2 and 1
     * against a max of 3 give 3 >= 3, so the leg is flagged. A leg's maxLuggageReached is only
     * ever set to true here, while the summary flag is recomputed from scratch on every call.
     */
    fun checkIfAnyFlightLegReachedLuggageMax() {
        var temp = false
        state.flightLuggageItems.forEach { flightLeg ->
            var totalLuggageInFlightLeg: Int = 0
            flightLeg.luggageItems.forEach { luggageItem ->
                totalLuggageInFlightLeg += luggageItem.currentSelectedAmount.value.toInt()
            }
            if (totalLuggageInFlightLeg >= flightLeg.maxLuggageAmount) {
                temp = true
                flightLeg.maxLuggageReached.value = true
            }
        }
        state.atLeastOneLegReachedLuggageMax = temp
    }

    /**
     * The four lists are read in parallel by position in the from-airports list. Each of the other
     * lists needs at least that many entries or an IndexOutOfBoundsException is thrown, and extra
     * entries are ignored.
     */
    fun clearAndSaveSearchCriteria(
        listOfFromAirports: List<AirportDataClass>,
        listOfToAirports: List<AirportDataClass>,
        listOfTravelDates: List<LocalDate>,
        listNumberPassengers: List<Int>,
    ) {
        state.flightLegs.clear()
        listOfFromAirports.forEachIndexed { index, airportDataClass ->
            state.flightLegs.add(
                FlightLegDataClass(
                    fromAirport = airportDataClass,
                    toAirport = listOfToAirports[index],
                    date = listOfTravelDates[index],
                    passengerAmount = listNumberPassengers[index],
                )
            )
        }
    }

    /**
     * Resets the trip-detail working data to its starting values. flightLegs is left untouched, so
     * the saved search criteria survive.
     */
    fun clearSavedSearchTripDetailsWorkingInformation() {
        state.isSameLuggageForAllFlights = true
        state.atLeastOneLegReachedLuggageMax = false
        state.flightLuggageItems.clear()
        state.isSamePassengersForAllFlights = true
        state.listOfPassengerInfoForEachLeg.clear()
        state.maxNumberOfPassengers = 0
        state.priceBreakdownBottomSheetElements = emptyList()
    }

    /**
     * Walks the legs in order and returns the first lead passenger with an empty email or phone
     * number. It returns null when every lead passenger has both, and it recomputes on every read.
     */
    val passengerInfoOfLeadThatIsMissingInformation: PassengerPickerPassengerItem? get() {
        state.listOfPassengerInfoForEachLeg.forEach { passengerPickerPassengersDataPerLegDataClass ->
            passengerPickerPassengersDataPerLegDataClass.passengers.filter { it.isLeadPassenger.value }.forEach { passenger ->
                if (passenger.email.isEmpty() || passenger.phoneNumber.isEmpty()) {
                    return passenger
                }
            }
        }
        return null
    }

    /**
     * Screen-level action events are ignored on this screen.
     */
    override fun screenLevelActionEvent(data: String, model: AnalyticsSubModel?) {
    }

}
