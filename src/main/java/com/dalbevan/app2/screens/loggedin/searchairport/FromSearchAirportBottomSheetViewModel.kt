/*
 * Backs an airport-search bottom sheet by writing every outcome into one shared
 * SearchAirportBottomSheetViewState that the UI reads. It loads the sheet's copy, icons and saved,
 * recent and nearby airport lists, runs searches as the user types, and saves or unsaves airports.
 * getPageContent needs to run first, because it stores the high-density and conditional copy that
 * mapPegasusAirportToDomainLayerAirport reads when it builds each airport's description. Each
 * successful load, search, save or unsave ends in updateAirportToShowLists, which picks the
 * visible lists and then calls updateShownInstructions to pick the helper copy. Failures set
 * networkError or genericError, or build a ModalError whose buttons pass their action to
 * elementClickEvent and then hide the modal.
 */
package com.dalbevan.app2.screens.loggedin.searchairport

import android.content.SharedPreferences
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.dalridex.PegasusApiService
import com.dalridex.model.request.GetAirportSubpageContentRequestBody
import com.dalridex.model.response.ErrorResponse
import com.dalridex.model.response.SearchAirportSubPageResponseBody
import com.dalridex.model.response.SuccessResponse
import com.slack.eithernet.ApiResult
import com.dalbevan.app2.mapper.mapToDomain
import com.dalbevan.app2.misc.AppUserManagerService
import com.dalbevan.app2.misc.DeeplinkManagerService
import com.dalbevan.app2.misc.MixpanelManagerService
import com.dalbevan.app2.models.domain.ErrorResponse as DomainErrorResponse
import com.dalbevan.app2.models.domain.element.CardSnackBar
import com.dalbevan.app2.models.domain.element.ContainerEmpty
import com.dalbevan.app2.models.domain.element.SubPageAirportSearchSubPage
import com.dalbevan.app2.models.domain.element.submodels.AirportSubModel
import com.dalbevan.app2.models.domain.element.submodels.AnalyticsSubModel
import com.dalbevan.app2.screens.SduiViewModel
import com.dalbevan.app2.screens.loggedout.ModalError
import com.dalbevan.electra.composables.ButtonViewModel
import com.dalbevan.electra.composables.ImageDataClass
import com.dalbevan.electra.composables.InputFieldType
import com.dalbevan.electra.composables.bottomsheets.AirportDataClass
import com.dalbevan.electra.composables.bottomsheets.InputFieldDomainModel
import kotlinx.coroutines.launch

/**
 * The service and manager dependencies are handed to SduiViewModel, which supplies the service
 * property and the elementClickEvent method used throughout this class.
 */
class FromSearchAirportBottomSheetViewModel(
    sharedPreferences: SharedPreferences,
    service: PegasusApiService,
    appUserManagerService: AppUserManagerService,
    deeplinkManagerService: DeeplinkManagerService,
    mixpanelManagerService: MixpanelManagerService,
) :
    SduiViewModel(
        service,
        appUserManagerService,
        deeplinkManagerService,
        mixpanelManagerService,
    ) {
    /**
     * Read only when getPageContent builds its request, where true asks for "departure" content
     * and false for "arrival", so it must be set before that call to have any effect.
     */
    var isSelectingDeparture by mutableStateOf(false)
    /**
     * Created once per view model and never reassigned, so every method here and the UI share the
     * same state object while its fields change.
     */
    val bottomSheetState: SearchAirportBottomSheetViewState = SearchAirportBottomSheetViewState()

    override fun screenLevelActionEvent(
        second: String, analytics: AnalyticsSubModel?
    ) {
        // This screen has no screen-level actions of its own.
    }

    /**
     * Runs one search request and routes each ApiResult case. Success replaces resultAirports and
     * zeroResultsCopy and refreshes the visible lists, a network failure sets networkError, an
     * HTTP failure builds and shows a ModalError, and API or unknown failures set genericError. It
     * suspends, so the calling coroutine owns cancellation; initQueryCheck is its caller here.
     */
    private suspend fun makeSearchAirportCallFlow(
        userInput: String,
    ) {
        val pegasusResponse = service.searchAirportSubPage(
            userInput
        )
        when (pegasusResponse) {
            is ApiResult.Success<*> -> {
                // The two casts expect the success value to wrap a
                // SearchAirportSubPageResponseBody; a value of any other type throws
                // ClassCastException here instead of reaching a failure branch.
                val body =
                    pegasusResponse.value as SuccessResponse<*>
                val data = body.data as SearchAirportSubPageResponseBody
                // Cap the number of result airports at 50
                bottomSheetState.resultAirports =
                    mapPegasusAirportToDomainLayerAirport(data.results.take(50).mapToDomain())
                // zeroResultsCopy is stored before updateAirportToShowLists runs, because both
                // that method and updateShownInstructions branch on whether it is empty.
                bottomSheetState.zeroResultsCopy = data.noResultsCopy
                updateAirportToShowLists()
            }

            is ApiResult.Failure.NetworkFailure -> {
                bottomSheetState.networkError = true
            }

            is ApiResult.Failure.HttpFailure -> {
                // This response is not passed through mapToDomain, so the error is the raw
                // ErrorResponse and its headline, copy and buttons sit one data level deeper than
                // in the other calls here.
                val err = pegasusResponse.error as ErrorResponse
                val errTitle =err.data.data.headline
                val errBody = err.data.data.copy
                // Each server button becomes a ButtonViewModel. A button whose action type is
                // empty gets a null action, so only buttons with a type do anything when tapped.
                val errButtonList = err.data.data.buttons
                    .map { buttonSchema ->
                        ButtonViewModel(
                            buttonCTA = buttonSchema.title,
                            selectedCTA = buttonSchema.selectedTitle,
                            buttonIconImage = ImageDataClass(
                                buttonSchema.image.url,
                                buttonSchema.image.tintColor
                            ),
                            buttonAction = if (buttonSchema.action.type.isNotEmpty()) {
                                {
                                    val action = buttonSchema.action
                                    val currentActionAnalytics = action.actionAnalytics
                                    // Passes the action type and data, plus the tracking title and
                                    // properties mapped to domain, on to elementClickEvent, with
                                    // an empty list as the third argument.
                                    elementClickEvent(
                                        Pair(
                                            action.type,
                                            action.data
                                        ),
                                        Pair(
                                            currentActionAnalytics.trackingTitle, currentActionAnalytics.properties.mapToDomain()
                                        ),
                                        listOf()

                                    )

                                    // The modal is hidden only after the action has been handed to
                                    // elementClickEvent.
                                    bottomSheetState.showModalError = false
                                }
                            } else null,
                            buttonStyleType = buttonSchema.styleType
                        )
                    }
                // The ModalError is filled in before showModalError turns true, so the new content
                // is already in place when the flag changes.
                bottomSheetState.modalError =
                    ModalError(
                        header = errTitle,
                        body = errBody,
                        listOfButtons = errButtonList
                    )
                bottomSheetState.showModalError = true
            }

            is ApiResult.Failure.ApiFailure -> {
                // API failures and unknown failures both end in the same generic error flag.
                bottomSheetState.genericError = true
            }

            is ApiResult.Failure.UnknownFailure -> {
                bottomSheetState.genericError = true
            }
        }
    }

    /**
     * Maps each airport one to one, keeping the input order; an empty input gives an empty list.
     * The description comes from the copy held in bottomSheetState at call time, so airports
     * mapped before getPageContent stores that copy get whatever the state held then.
     */
    fun mapPegasusAirportToDomainLayerAirport(airport: List<AirportSubModel>): ArrayList<AirportDataClass> {
        val updatedAirportList = ArrayList<AirportDataClass>()
        for (i in airport.indices) {

            updatedAirportList.add(
                AirportDataClass(
                    airportId = airport[i].id,
                    airportCode = airport[i].code,
                    airportName = airport[i].name,
                    airportCity = airport[i].city,
                    airportState = airport[i].state,
                    airportCountry = airport[i].country,
                    airportHours = airport[i].hours,
                    airportDescription = if (airport[i].isHighDensity) {
                        // Both flags join the two copies with four spaces. With copies "Busy" and
                        // "Limited", an airport with both flags gets "Busy    Limited", one with
                        // only the conditional flag gets "Limited", and one with neither gets "".
                        if (airport[i].isConditional) {
                            bottomSheetState.highDensityAirportCopy + "    " + bottomSheetState.conditionalAirportCopy
                        } else {
                            bottomSheetState.highDensityAirportCopy
                        }
                    } else if (airport[i].isConditional) {
                        bottomSheetState.conditionalAirportCopy
                    } else {
                        ""
                    },
                    isHomeAirport = airport[i].isHomeAirport
                )
            )
        }
        return updatedAirportList
    }

    /**
     * Chooses which stored lists are visible. With any search results, all three visible lists are
     * emptied. With no results and an empty zeroResultsCopy (no search yet, or a reset by
     * initQueryCheck), the saved, recent and nearby lists are shown. With no results but a
     * zero-results copy, the lists are emptied as well.
     */
    fun updateAirportToShowLists() {
        if (bottomSheetState.resultAirports.isEmpty()) {
            if (bottomSheetState.zeroResultsCopy.isEmpty()) {
                bottomSheetState.savedAirportsToShow = bottomSheetState.savedAirports
                bottomSheetState.recentAirportsToShow = bottomSheetState.recentAirports
                bottomSheetState.nearbyAirportsToShow = bottomSheetState.nearbyAirports
            } else {
                bottomSheetState.savedAirportsToShow = listOf()
                bottomSheetState.recentAirportsToShow = listOf()
                bottomSheetState.nearbyAirportsToShow = listOf()
            }
        } else {
            bottomSheetState.savedAirportsToShow = listOf()
            bottomSheetState.recentAirportsToShow = listOf()
            bottomSheetState.nearbyAirportsToShow = listOf()
        }
        // The helper copy depends on zeroResultsCopy and the stored lists, so it is recomputed
        // after every change to the visible lists.
        updateShownInstructions()
    }

    /**
     * Picks at most one helper copy, and only while zeroResultsCopy is empty. With no saved and no
     * recent airports it shows the empty-lists copy. With recent airports but none saved it shows
     * the save instructions. With any saved airport it hides both. Nearby airports are never
     * checked. For example, no saved and two recent airports sets saveAirportInstructionsToShow
     * and clears emptyAirportListsCopyToShow.
     */
    fun updateShownInstructions() {
        if (bottomSheetState.zeroResultsCopy.isEmpty()) {
            if (bottomSheetState.savedAirports.isEmpty() && bottomSheetState.recentAirports.isEmpty()) {
                bottomSheetState.emptyAirportListsCopyToShow =
                    bottomSheetState.emptyAirportListsCopyFromPegasus
                bottomSheetState.saveAirportInstructionsToShow = ""
            } else if (bottomSheetState.recentAirports.isNotEmpty() && bottomSheetState.savedAirports.isEmpty()) {
                bottomSheetState.emptyAirportListsCopyToShow = ""
                bottomSheetState.saveAirportInstructionsToShow =
                bottomSheetState.saveAirportInstructionsFromPegasus
            } else {
                bottomSheetState.emptyAirportListsCopyToShow = ""
                bottomSheetState.saveAirportInstructionsToShow = ""
            }
        } else {
            bottomSheetState.emptyAirportListsCopyToShow = ""
            bottomSheetState.saveAirportInstructionsToShow = ""
        }
    }

    /**
     * Only input longer than two characters triggers a search, so "JF" resets the sheet while
     * "JFK" sends a request. A reset clears the results and the zero-results copy, shows the
     * stored lists directly (the same outcome updateAirportToShowLists gives for that state) and
     * then recomputes the helper copy.
     */
    suspend fun initQueryCheck(userInput: String) {
        if (userInput.length > 2) {
            makeSearchAirportCallFlow(userInput)
        } else {
            // Clearing zeroResultsCopy here matters, because updateShownInstructions hides every
            // helper copy while it is non-empty.
            bottomSheetState.resultAirports = listOf<AirportDataClass>()
            bottomSheetState.zeroResultsCopy = ""
            bottomSheetState.savedAirportsToShow = bottomSheetState.savedAirports
            bottomSheetState.recentAirportsToShow = bottomSheetState.recentAirports
            bottomSheetState.nearbyAirportsToShow = bottomSheetState.nearbyAirports
            updateShownInstructions()
        }
    }

    override fun onCleared() {

    }

    /**
     * Unsaves the airport in viewModelScope, so the call is cancelled when the view model is
     * cleared. On success the response carries fresh saved, recent and nearby lists, which replace
     * the stored ones before the visible lists are recomputed.
     */
    fun deleteAirport(airportId: String) {
        viewModelScope.launch {
            val deleteAirportCall = service.unSaveAirport(airportId).mapToDomain()
            when (deleteAirportCall) {
                is ApiResult.Success -> {
                    val successResponse = deleteAirportCall.value
                    val snackBar = successResponse.data.userNotifications
                    // Each CardSnackBar notification overwrites snackBarMessage, so with several
                    // cards the last one wins. Other notification types are skipped, and a
                    // response with no card leaves the previous message in place.
                    for (element in snackBar) {
                        if (element is CardSnackBar) {
                            bottomSheetState.snackBarMessage = element.data.copy
                        }
                    }
                    // The three lists are mapped with the current high-density and conditional
                    // copy, so their descriptions match the copy from the last getPageContent
                    // call.
                    bottomSheetState.savedAirports =
                        mapPegasusAirportToDomainLayerAirport(successResponse.data.results.savedAirports)
                    bottomSheetState.recentAirports =
                        mapPegasusAirportToDomainLayerAirport(successResponse.data.results.recentlySearchedAirports)
                    bottomSheetState.nearbyAirports =
                        mapPegasusAirportToDomainLayerAirport(successResponse.data.results.nearbyAirports)
                    updateAirportToShowLists()
                }

                is ApiResult.Failure.NetworkFailure -> {
                    bottomSheetState.networkError = true
                }

                is ApiResult.Failure.HttpFailure -> {
                    // The flag is raised before the new ModalError is built below; both writes run
                    // in the same coroutine step with no suspension point between them.
                    bottomSheetState.showModalError = true
                    // This response went through mapToDomain, so the error is the domain
                    // ErrorResponse and its fields sit one data level up.
                    val err = deleteAirportCall.error as DomainErrorResponse
                    val errTitle = err.data.headline
                    val errBody = err.data.copy
                    val errButtonList = err.data.buttons
                        .map { buttonSchema ->
                            ButtonViewModel(
                                buttonCTA = buttonSchema.title,
                                selectedCTA = buttonSchema.selectedTitle,
                                buttonIconImage = ImageDataClass(
                                    buttonSchema.image.url,
                                    buttonSchema.image.tintColor
                                ),
                                buttonAction = if (buttonSchema.action.type.isNotEmpty()) {
                                    {
                                        val action = buttonSchema.action
                                        val currentActionAnalytics = action.actionAnalytics
                                        // The properties are passed as they are, since the mapped
                                        // domain response already holds them in domain form.
                                        elementClickEvent(
                                            Pair(
                                                action.type,
                                                action.data
                                            ),
                                            Pair(
                                                currentActionAnalytics.trackingTitle,
                                                currentActionAnalytics.properties
                                            ),
                                            listOf()
                                        )

                                        // The modal is hidden only after the action has been
                                        // handed to elementClickEvent.
                                        bottomSheetState.showModalError = false
                                    }
                                } else null,
                                buttonStyleType = buttonSchema.styleType
                            )
                        }
                    bottomSheetState.modalError =
                        ModalError(
                            header = errTitle,
                            body = errBody,
                            listOfButtons = errButtonList
                        )

                }

                is ApiResult.Failure.ApiFailure -> {
                    // API failures and unknown failures both set the same generic flag.
                    bottomSheetState.genericError = true
                }

                is ApiResult.Failure.UnknownFailure -> {
                    bottomSheetState.genericError = true
                }
            }
        }
    }

    /**
     * Saves the airport in viewModelScope and handles the result exactly as deleteAirport does:
     * the returned lists replace the stored ones, and failures set the same flags or modal.
     */
    fun saveAirport(airportId: String) {
        viewModelScope.launch {
            val saveAirportCall =  service.saveAirport(airportId).mapToDomain()
            when (saveAirportCall) {
                is ApiResult.Success -> {
                    var successResponse = saveAirportCall.value
                    // Each CardSnackBar overwrites snackBarMessage, so with several cards the last
                    // one wins, and other notification types are skipped.
                    val snackbars = successResponse.data.userNotifications
                    for (element in snackbars) {
                        if (element is CardSnackBar) {
                            bottomSheetState.snackBarMessage = element.data.copy
                        }
                    }
                    // The lists are replaced in full from the response rather than edited locally,
                    // so the sheet always shows the server's order and contents.
                    bottomSheetState.savedAirports =
                        mapPegasusAirportToDomainLayerAirport(successResponse.data.results.savedAirports)
                    bottomSheetState.recentAirports =
                        mapPegasusAirportToDomainLayerAirport(successResponse.data.results.recentlySearchedAirports)
                    bottomSheetState.nearbyAirports =
                        mapPegasusAirportToDomainLayerAirport(successResponse.data.results.nearbyAirports)
                    // Recomputes the visible lists, which stay empty while search results or a
                    // zero-results copy are present.
                    updateAirportToShowLists()
                }

                is ApiResult.Failure.NetworkFailure -> {
                    bottomSheetState.networkError = true
                }

                is ApiResult.Failure.HttpFailure -> {
                    // As in deleteAirport, the flag is raised before the ModalError is rebuilt,
                    // with no suspension point between the two writes.
                    bottomSheetState.showModalError = true
                    val err = saveAirportCall.error as DomainErrorResponse
                    val errTitle = err.data.headline
                    val errBody = err.data.copy
                    val errButtonList = err.data.buttons
                        .map { buttonSchema ->
                            ButtonViewModel(
                                buttonCTA = buttonSchema.title,
                                selectedCTA = buttonSchema.selectedTitle,
                                buttonIconImage = ImageDataClass(
                                    buttonSchema.image.url,
                                    buttonSchema.image.tintColor
                                ),
                                buttonAction = if (buttonSchema.action.type.isNotEmpty()) {
                                    {
                                        val action = buttonSchema.action
                                        val currentActionAnalytics = action.actionAnalytics

                                        // Sends the action type, data, tracking title and domain
                                        // properties on to elementClickEvent, with an empty third
                                        // list.
                                        elementClickEvent(
                                            Pair(
                                                action.type,
                                                action.data
                                            ),
                                            Pair(
                                                currentActionAnalytics.trackingTitle,
                                                currentActionAnalytics.properties
                                            ),
                                            listOf()
                                        )

                                        bottomSheetState.showModalError = false
                                    }
                                } else null,
                                buttonStyleType = buttonSchema.styleType
                            )
                        }
                    bottomSheetState.modalError =
                        ModalError(
                            header = errTitle,
                            body = errBody,
                            listOfButtons = errButtonList
                        )
                }

                is ApiResult.Failure.ApiFailure -> {
                    // API failures and unknown failures share the generic error flag.
                    bottomSheetState.genericError = true
                }

                is ApiResult.Failure.UnknownFailure -> {
                    bottomSheetState.genericError = true
                }
            }
        }
    }

    /**
     * Loads the sheet's setup content in viewModelScope for the direction chosen by
     * isSelectingDeparture. Only the first returned element is read. It is accepted either as a
     * ContainerEmpty wrapping a SubPageAirportSearchSubPage or as the sub page itself, and both
     * branches store the same fields. Any other element type leaves the state unchanged.
     */
    fun getPageContent() {
        viewModelScope.launch {
            // Every input field model built below uses the standard field type.
            val type = InputFieldType.STANDARD
            val pegasusResponse = service.getAirportSubPageContent(GetAirportSubpageContentRequestBody(if (isSelectingDeparture) "departure" else "arrival")).mapToDomain()
            when (pegasusResponse) {
                is ApiResult.Success -> {
                    // The elements list needs at least one entry; indexing [0] on an empty list
                    // throws IndexOutOfBoundsException inside the coroutine.
                    when (val elements = pegasusResponse.value.elements[0]) {
                        is ContainerEmpty -> {
                            when (elements.data.element) {
                                is SubPageAirportSearchSubPage -> {
                                    val airportSearchSubPage = elements.data.element as SubPageAirportSearchSubPage
                                    // The query starts as the server's field copy, which is also
                                    // the initial value text of the input field.
                                    bottomSheetState.query.value = airportSearchSubPage.data.searchFormViewModel.fieldCopy
                                    // Here the new model is written into the existing state
                                    // holder's value, while the direct sub-page branch below
                                    // assigns a new mutableStateOf holder instead. Text change,
                                    // CTA and focus-lost callbacks are empty lambdas, and the
                                    // field starts enabled and not in error.
                                    bottomSheetState.inputFieldDomainModel.value = InputFieldDomainModel(
                                        valueText = mutableStateOf(
                                            airportSearchSubPage.data.searchFormViewModel.fieldCopy
                                        ),
                                        onTextValueChange = {},

                                        labelText = mutableStateOf(airportSearchSubPage.data.searchFormViewModel.title),
                                        optionalPlaceholderText = mutableStateOf(airportSearchSubPage.data.searchFormViewModel.placeholder),
                                        optionalLeadingIconButton = ButtonViewModel(
                                            buttonIconImage = ImageDataClass(
                                                airportSearchSubPage.data.searchFormViewModel.leadingCTA.image.url,
                                                airportSearchSubPage.data.searchFormViewModel.leadingCTA.image.tintColor
                                            )
                                        ),
                                        optionalLeadingText = mutableStateOf(airportSearchSubPage.data.searchFormViewModel.leadingCTA.title),
                                        optionalTrailingIconImage = ImageDataClass(
                                            airportSearchSubPage.data.searchFormViewModel.trailingCTA.image.url,
                                            airportSearchSubPage.data.searchFormViewModel.trailingCTA.image.tintColor
                                        ),
                                        isInError = mutableStateOf(false),
                                        optionalErrorText = mutableStateOf(""),
                                        optionalHelperText = mutableStateOf(airportSearchSubPage.data.searchFormViewModel.leadingHelperCopy),
                                        isEnabled = mutableStateOf(true),
                                        inputFieldType = type,
                                        ctaText = mutableStateOf(airportSearchSubPage.data.searchFormViewModel.trailingHelperCopy),
                                        ctaAction = {},
                                        onFocusLost = {}
                                    )
                                    // The title, copy and icon fields are stored before the lists
                                    // are mapped, because mapping reads the high-density and
                                    // conditional copy, and updateShownInstructions later reads
                                    // the two instruction copies.
                                    bottomSheetState.subPageTitle = airportSearchSubPage.data.title
                                    bottomSheetState.saveAirportInstructionsFromPegasus =
                                        airportSearchSubPage.data.savedAirportsInstructions
                                    bottomSheetState.emptyAirportListsCopyFromPegasus =
                                        airportSearchSubPage.data.emptyAirportListsCopy
                                    bottomSheetState.highDensityAirportCopy =
                                        airportSearchSubPage.data.highDensityCopy
                                    bottomSheetState.conditionalAirportCopy =
                                        airportSearchSubPage.data.conditionalCopy
                                    bottomSheetState.homeAirportImageUrl =
                                        airportSearchSubPage.data.homeImage.url
                                    bottomSheetState.homeAirportImageTint =
                                        airportSearchSubPage.data.homeImage.tintColor
                                    bottomSheetState.saveAirportImageUrl =
                                        airportSearchSubPage.data.pinImage.url
                                    bottomSheetState.saveAirportImageTint =
                                        airportSearchSubPage.data.pinImage.tintColor
                                    bottomSheetState.deleteAirportImageUrl =
                                        airportSearchSubPage.data.deleteImage.url
                                    bottomSheetState.deleteAirportImageTint =
                                        airportSearchSubPage.data.deleteImage.tintColor
                                    // Mapped only after the copies above are stored, so
                                    // descriptions use this response's high-density and
                                    // conditional text.
                                    bottomSheetState.savedAirports =
                                        mapPegasusAirportToDomainLayerAirport(
                                            airportSearchSubPage.data.savedAirports
                                        )
                                    bottomSheetState.recentAirports =
                                        mapPegasusAirportToDomainLayerAirport(
                                            airportSearchSubPage.data.recentlySearchedAirports
                                        )
                                    bottomSheetState.nearbyAirports =
                                        mapPegasusAirportToDomainLayerAirport(
                                            airportSearchSubPage.data.nearbyAirports
                                        )
                                    // Recomputes the visible lists and helper copy from the newly
                                    // stored lists and any current search state.
                                    updateAirportToShowLists()
                                }
                            }
                        }

                        is SubPageAirportSearchSubPage -> {
                            // The first element is itself the sub page, so its fields are read
                            // directly without unwrapping a container.
                            val airportSearchSubPage = elements
                            bottomSheetState.query.value = airportSearchSubPage.data.searchFormViewModel.fieldCopy
                            // Replaces the whole state holder with a new mutableStateOf, unlike
                            // the container branch, which sets the existing holder's value.
                            bottomSheetState.inputFieldDomainModel =
                                mutableStateOf(
                                    InputFieldDomainModel(
                                        valueText = mutableStateOf(airportSearchSubPage.data.searchFormViewModel.fieldCopy),
                                        onTextValueChange = {},

                                        labelText = mutableStateOf(airportSearchSubPage.data.searchFormViewModel.title),
                                        optionalPlaceholderText = mutableStateOf(airportSearchSubPage.data.searchFormViewModel.placeholder),
                                        optionalLeadingIconButton = ButtonViewModel(
                                            buttonIconImage = ImageDataClass(
                                                airportSearchSubPage.data.searchFormViewModel.leadingCTA.image.url,
                                                airportSearchSubPage.data.searchFormViewModel.leadingCTA.image.tintColor
                                            )
                                        ),
                                        optionalLeadingText = mutableStateOf(airportSearchSubPage.data.searchFormViewModel.leadingCTA.title),
                                        optionalTrailingIconImage = ImageDataClass(
                                            airportSearchSubPage.data.searchFormViewModel.trailingCTA.image.url,
                                            airportSearchSubPage.data.searchFormViewModel.trailingCTA.image.tintColor
                                        ),
                                        isInError = mutableStateOf(false),
                                        optionalErrorText = mutableStateOf(""),
                                        optionalHelperText = mutableStateOf(airportSearchSubPage.data.searchFormViewModel.leadingHelperCopy),
                                        isEnabled = mutableStateOf(true),
                                        inputFieldType = type,
                                        ctaText = mutableStateOf(airportSearchSubPage.data.searchFormViewModel.trailingHelperCopy),
                                        ctaAction = {},
                                        onFocusLost = {}
                                    )
                                )
                            // These fields are the same as in the container branch and follow the
                            // same order: copies first, then the lists that read them.
                            bottomSheetState.subPageTitle = airportSearchSubPage.data.title
                            bottomSheetState.saveAirportInstructionsFromPegasus =
                                airportSearchSubPage.data.savedAirportsInstructions
                            bottomSheetState.emptyAirportListsCopyFromPegasus =
                                airportSearchSubPage.data.emptyAirportListsCopy
                            bottomSheetState.highDensityAirportCopy =
                                airportSearchSubPage.data.highDensityCopy
                            bottomSheetState.conditionalAirportCopy =
                                airportSearchSubPage.data.conditionalCopy
                            bottomSheetState.homeAirportImageUrl =
                                airportSearchSubPage.data.homeImage.url
                            bottomSheetState.homeAirportImageTint =
                                airportSearchSubPage.data.homeImage.tintColor
                            bottomSheetState.saveAirportImageUrl =
                                airportSearchSubPage.data.pinImage.url
                            bottomSheetState.saveAirportImageTint =
                                airportSearchSubPage.data.pinImage.tintColor
                            bottomSheetState.deleteAirportImageUrl =
                                airportSearchSubPage.data.deleteImage.url
                            bottomSheetState.deleteAirportImageTint =
                                airportSearchSubPage.data.deleteImage.tintColor
                            // Mapping happens after the copies are stored, so airport descriptions
                            // use the text just received.
                            bottomSheetState.savedAirports =
                                mapPegasusAirportToDomainLayerAirport(airportSearchSubPage.data.savedAirports)
                            bottomSheetState.recentAirports =
                                mapPegasusAirportToDomainLayerAirport(airportSearchSubPage.data.recentlySearchedAirports)
                            bottomSheetState.nearbyAirports =
                                mapPegasusAirportToDomainLayerAirport(airportSearchSubPage.data.nearbyAirports)
                            // Visible lists and helper copy are recomputed from the lists stored
                            // just above.
                            updateAirportToShowLists()
                        }
                    }
                }

                is ApiResult.Failure.NetworkFailure -> {
                    bottomSheetState.networkError = true
                }

                is ApiResult.Failure.HttpFailure -> {
                    // The flag is raised before the ModalError below is built; both writes run in
                    // one coroutine step with no suspension point between them.
                    bottomSheetState.showModalError = true
                    // The response was mapped to domain, so the error is the domain ErrorResponse.
                    val err = pegasusResponse.error as DomainErrorResponse
                    val errTitle = err.data.headline
                    val errBody = err.data.copy
                    val errButtonList = err.data.buttons
                        .map { buttonSchema ->
                            ButtonViewModel(
                                buttonCTA = buttonSchema.title,
                                selectedCTA = buttonSchema.selectedTitle,
                                buttonIconImage = ImageDataClass(
                                    buttonSchema.image.url,
                                    buttonSchema.image.tintColor
                                ),
                                buttonAction = if (buttonSchema.action.type.isNotEmpty()) {
                                    {
                                        val action = buttonSchema.action
                                        val currentActionAnalytics = action.actionAnalytics

                                        // Sends the action type, data, tracking title and
                                        // properties on to elementClickEvent, with an empty third
                                        // list.
                                        elementClickEvent(
                                            Pair(
                                                action.type,
                                                action.data
                                            ),
                                            Pair(
                                                currentActionAnalytics.trackingTitle,
                                                currentActionAnalytics.properties
                                            ),
                                            listOf()
                                        )

                                        // The modal is hidden only after the action has been
                                        // handed to elementClickEvent.
                                        bottomSheetState.showModalError = false
                                    }
                                } else null,
                                buttonStyleType = buttonSchema.styleType
                            )
                        }
                    bottomSheetState.modalError =
                        ModalError(
                            header = errTitle,
                            body = errBody,
                            listOfButtons = errButtonList
                        )
                }

                is ApiResult.Failure.ApiFailure -> {
                    // API failures and unknown failures share the generic error flag.
                    bottomSheetState.genericError = true
                }

                is ApiResult.Failure.UnknownFailure -> {
                    bottomSheetState.genericError = true
                }
            }
        }
    }
}
