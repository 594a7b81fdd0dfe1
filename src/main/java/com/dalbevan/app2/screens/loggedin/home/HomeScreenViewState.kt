/*
 * Holds the home screen's Compose state: flight results and loading flags, error flags with an
 * optional modal error, the chosen departure and destination airports, and four kinds of
 * progressive profiling cards with the current question and answer. Fields delegated with `by`
 * read and write snapshot state directly, while the card lists and paired holders expose state
 * objects that callers change in place. The airport fields have private setters, so outside code
 * can only read them.
 */
package com.dalbevan.app2.screens.loggedin.home

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.dalbevan.app2.models.domain.element.CardPrivateFlightSearchResult
import com.dalbevan.app2.screens.loggedout.ModalError
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Compose state holder for the home screen. Delegated fields read and write snapshot state, so a
 * change recomposes whatever read it.
 */
class HomeScreenViewState {
    private var departureFlightsToShow by mutableStateOf(listOf<CardPrivateFlightSearchResult>())
    /**
     * Kept as a MutableState object rather than delegated, so it is read and written through
     * `.value`.
     */
    private var departureFlightsAutoScrolled = mutableStateOf(false)
    var networkError by mutableStateOf(false)
    var showModalError by mutableStateOf(false)
    var modalError: ModalError? by mutableStateOf(null)
    var genericError by mutableStateOf(false)
    private var flight by mutableStateOf("mock = none")
    private var showFlightResults by mutableStateOf(false)
    private var flightsLoading by mutableStateOf(false)
    var selectedDepartureAirportLine1 by mutableStateOf("")
        private set
    var selectedDepartureAirportLine2 by mutableStateOf("")
        private set
    private var selectedDepartureAirportCode by mutableStateOf("")
    var selectedDepartureAirportIsHomeAirport by mutableStateOf(false)
        private set
    var selectedDesinationAirportLine1 by mutableStateOf("")
        private set
    var selectedDesinationAirportLine2 by mutableStateOf("")
        private set
    private var selectedDestinationAirportCode by mutableStateOf("")
    var selectedDestinationAirportIsHomeAirport by mutableStateOf(false)
        private set
    /**
     * Starts with one default card, while the three-option and number picker lists start empty.
     */
    var progProfilingMultiSelectCards = mutableStateListOf(ProgProfilingMultiSelectCard())
    /**
     * Pairs a collectable MutableStateFlow with a snapshot state; both start as empty strings and
     * are updated independently.
     */
    var progressiveProfilingMultiSelectQueryAndCardId =
        MutableStateFlow("") to mutableStateOf(
            ""
        )

    var progProfilingSingleSelectCards = mutableStateListOf(ProgProfilingSingleSelectCard())
    var progressiveProfilingSingleSelectQueryAndCardId =
        MutableStateFlow("") to mutableStateOf(
            ""
        )
    var progProfilingThreeOptionPickerCards =
        mutableStateListOf<ProgProfilingThreeOptionPickerCard>()
    var progProfilingNumberPickerCards =
        mutableStateListOf<ProgProfilingNumberPickerCard>()

    /**
     * Assigning a new instance recomposes whatever read this field.
     */
    var progressiveProfilingQuestionAndAnswer by mutableStateOf(QuestionAndAnswer())
}
