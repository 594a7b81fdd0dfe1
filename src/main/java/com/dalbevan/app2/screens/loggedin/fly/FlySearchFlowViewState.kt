/*
 * Holds the flight search flow's state: trip type, leg type, luggage and passenger options, quote
 * and booking progress, expiration timing and errors. Fields built with mutableStateOf trigger
 * recomposition when reassigned. The leg, luggage and passenger lists, the default airports and
 * both confirmation post bodies are plain properties that Compose does not observe.
 */
package com.dalbevan.app2.screens.loggedin.fly

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.dalridex.model.request.GetConfirmationPageInstantBookPostBody
import com.dalridex.model.request.GetConfirmationPageRequestQuotePostBody
import com.dalbevan.app2.models.domain.element.Element
import com.dalbevan.app2.screens.loggedout.ModalError
import com.dalbevan.electra.composables.bottomsheets.AirportDataClass

class FlySearchFlowViewState {

    var clientId by mutableStateOf("")

    var tripTypeDisplayValue by mutableStateOf("")
    var tripTypeCodeValue by mutableStateOf("")

    var searchLegTypeEnum by mutableStateOf(SearchLegType.ONE_WAY)
    var resultId by mutableStateOf("")
    var reservationType by mutableStateOf("")

    // # Flights tab
    var flightLegs : MutableList<FlightLegDataClass> = mutableListOf()

    // # Luggage tab
    var isSameLuggageForAllFlights by mutableStateOf(true)
    var atLeastOneLegReachedLuggageMax by mutableStateOf(false)

    // UI luggage list
    var flightLuggageItems = ArrayList<FlightLuggageDataClass>()

    // # Passengers tab
    var isSamePassengersForAllFlights by mutableStateOf(true)
    /**
     * This is a plain ArrayList, so neither adding items nor reassigning it causes recomposition.
     * Screens show its changes only when some other state change redraws them.
     */
    var listOfPassengerInfoForEachLeg = ArrayList<PassengerInfoForEachLegDataClass>()
    var maxNumberOfPassengers by mutableStateOf(0)
    var priceBreakdownBottomSheetElements by mutableStateOf<List<Element>>(emptyList())

    // passenger bottomSheet
    var selectedLegIndexForPassengerEdit by mutableStateOf(0)

    // # Request a quote
    var requestQuoteCallInProgress by mutableStateOf(false)         // Show/hide loader
    var submitRequestQuoteWasSuccessful by mutableStateOf(false)
    var airportsShouldBePrefilled by mutableStateOf(false)
    var defaultFromAirport  = AirportDataClass()
    var defaultToAirport  = AirportDataClass()
    var confirmationPageRequestQuotePostBody: GetConfirmationPageRequestQuotePostBody? = null
    var confirmationPageInstantBookPostBody: GetConfirmationPageInstantBookPostBody? = null
    var bookingWasSuccess by mutableStateOf(false)

    var expirationEndTime by mutableStateOf(0L)

    var expirationTimeoutWasReached by mutableStateOf(false)


    // Errors
    var httpError by mutableStateOf(false)
    /**
     * Null means there is no modal error. It is tracked apart from httpError, so each must be set
     * and cleared on its own.
     */
    var modalError by mutableStateOf<ModalError?>(null)

}
