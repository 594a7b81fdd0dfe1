/*
 * Runs the airport search bottom sheet. getPageContent loads the departure or arrival sub-page and
 * fills bottomSheetState with the search field model, copy texts, icons and the saved, recent and
 * nearby airport lists. initQueryCheck watches the query and, once it is longer than two
 * characters, asks the search endpoint for matches. saveAirport and deleteAirport replace all
 * three lists with the ones the server sends back. Every path that changes the lists or the search
 * results ends in updateAirportToShowLists, which picks the visible lists and then calls
 * updateShownInstructions to choose the helper copy; failures set error flags or a modal on the
 * same shared state.
 */
package com.dalbevan.app2.screens.loggedin.searchairport

import android.content.SharedPreferences
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.dalridex.PegasusApiService
import com.dalridex.model.request.GetAirportSubpageContentRequestBody
import com.slack.eithernet.ApiResult
import com.dalbevan.app2.mapper.mapToDomain
import com.dalbevan.app2.misc.AppUserManagerService
import com.dalbevan.app2.misc.DeeplinkManagerService
import com.dalbevan.app2.misc.MixpanelManagerService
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
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The view model for the airport search sheet, built on SduiViewModel. The constructor arguments
 * are plain parameters, not properties, so the service that the methods call resolves to a member
 * inherited from SduiViewModel rather than to the parameter.
 */
class ToSearchAirportBottomSheetViewModel (
    sharedPreferences: SharedPreferences,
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
    /**
     * The single state holder that every method reads and writes. It carries the source lists, the
     * lists actually shown, the search results, the copy texts and the error flags.
     */
    val bottomSheetState = SearchAirportBottomSheetViewState()
    /**
     * Decides which request body getPageContent sends, so set it before calling that method. It is
     * Compose state, so a composable that reads it recomposes when it changes.
     */
    var isSelectingDeparture by mutableStateOf(false)

    /**
     * Fetches the sub-page in viewModelScope, so the request is cancelled when the view model is
     * cleared. The response is converted with mapToDomain before its result type is checked.
     */
    fun getPageContent() {
        viewModelScope.launch {
            // The request names the list being filled: "departure" when isSelectingDeparture is
            // true, otherwise "arrival".
            when (val result = service
                .getAirportSubPageContent(
                    GetAirportSubpageContentRequestBody(
                        if (isSelectingDeparture) {
                            "departure"
                        } else {
                            "arrival"
                        }
                    )
                )
                .mapToDomain()) {
                is ApiResult.Success -> {
                    // Only the first element of the page is read. The sub-page may come wrapped in
                    // a ContainerEmpty or on its own, and each case has a branch below; any other
                    // element type leaves the state unchanged.
                    when (val elem = result.value.elements[0]) {
                        is ContainerEmpty -> {
                            // Within the container, only a SubPageAirportSearchSubPage is used;
                            // any other inner element is ignored.
                            when (elem.data.element) {
                                is SubPageAirportSearchSubPage -> {
                                    // Seeds the query with the server's field text. initQueryCheck
                                    // collects this query, so a seed longer than two characters
                                    // starts a search right away.
                                    bottomSheetState.query.value = elem.data.element.data.searchFormViewModel.fieldCopy
                                    // Builds the search input from the server's form model. The
                                    // text-change, CTA and focus-lost callbacks are empty, and the
                                    // field starts enabled with no error. The unnamed
                                    // mutableStateOf holds the leading CTA title and fills the
                                    // parameter that follows optionalLeadingIconButton.
                                    bottomSheetState.inputFieldDomainModel.value =  InputFieldDomainModel(
                                        valueText = mutableStateOf(elem.data.element.data.searchFormViewModel.fieldCopy),
                                        onTextValueChange = {},
                                        labelText = mutableStateOf(elem.data.element.data.searchFormViewModel.title),
                                        optionalPlaceholderText = mutableStateOf(elem.data.element.data.searchFormViewModel.placeholder),
                                        optionalLeadingIconButton = ButtonViewModel(buttonIconImage = ImageDataClass(imageUrl = elem.data.element.data.searchFormViewModel.leadingCTA.image.url, tintColor = elem.data.element.data.searchFormViewModel.leadingCTA.image.tintColor)),
                                        mutableStateOf(elem.data.element.data.searchFormViewModel.leadingCTA.title),
                                        optionalTrailingIconImage = ImageDataClass(imageUrl = elem.data.element.data.searchFormViewModel.trailingCTA.image.url, tintColor = elem.data.element.data.searchFormViewModel.trailingCTA.image.tintColor),
                                        isInError = mutableStateOf(false),
                                        optionalErrorText = mutableStateOf(""),
                                        optionalHelperText = mutableStateOf(elem.data.element.data.searchFormViewModel.leadingHelperCopy),
                                        isEnabled = mutableStateOf(true),
                                        inputFieldType = InputFieldType.STANDARD,
                                        ctaText = mutableStateOf(elem.data.element.data.searchFormViewModel.trailingHelperCopy),
                                        ctaAction = {

                                        },
                                        onFocusLost = {
                                        }
                                    )
                                    // Stores the server copy that updateShownInstructions later
                                    // chooses from when the lists are empty or have no saved
                                    // entries.
                                    bottomSheetState.subPageTitle = elem.data.element.data.title
                                    bottomSheetState.saveAirportInstructionsFromPegasus = elem.data.element.data.savedAirportsInstructions
                                    bottomSheetState.emptyAirportListsCopyFromPegasus = elem.data.element.data.emptyAirportListsCopy
                                    // The high-density and conditional copies must be stored
                                    // before the lists are mapped below, because
                                    // mapPegasusAirportToDomainLayerAirport reads them from
                                    // bottomSheetState to build each row's description.
                                    bottomSheetState.highDensityAirportCopy = elem.data.element.data.highDensityCopy
                                    bottomSheetState.conditionalAirportCopy = elem.data.element.data.conditionalCopy

                                    // Icon URLs and tints for the home, save (pin) and delete
                                    // markers on each row.
                                    bottomSheetState.homeAirportImageUrl = elem.data.element.data.homeImage.url
                                    bottomSheetState.homeAirportImageTint = elem.data.element.data.homeImage.tintColor
                                    bottomSheetState.saveAirportImageUrl = elem.data.element.data.pinImage.url
                                    bottomSheetState.saveAirportImageTint = elem.data.element.data.pinImage.tintColor
                                    bottomSheetState.deleteAirportImageUrl = elem.data.element.data.deleteImage.url
                                    bottomSheetState.deleteAirportImageTint = elem.data.element.data.deleteImage.tintColor

                                    // Maps the three server lists into row models, then recomputes
                                    // which lists are visible and which helper copy is shown.
                                    bottomSheetState.savedAirports = mapPegasusAirportToDomainLayerAirport(elem.data.element.data.savedAirports)
                                    bottomSheetState.recentAirports = mapPegasusAirportToDomainLayerAirport(elem.data.element.data.recentlySearchedAirports)
                                    bottomSheetState.nearbyAirports = mapPegasusAirportToDomainLayerAirport(elem.data.element.data.nearbyAirports)
                                    updateAirportToShowLists()
                                }
                                else -> {}
                            }
                        }
                        is SubPageAirportSearchSubPage -> {
                            // Same handling as the wrapped branch above, for a sub-page that
                            // arrives as the first element directly.
                            bottomSheetState.query.value = elem.data.searchFormViewModel.fieldCopy
                            bottomSheetState.inputFieldDomainModel = mutableStateOf(InputFieldDomainModel(
                                valueText = mutableStateOf(elem.data.searchFormViewModel.fieldCopy),
                                onTextValueChange = {},
                                labelText = mutableStateOf(elem.data.searchFormViewModel.title),
                                optionalPlaceholderText = mutableStateOf(elem.data.searchFormViewModel.placeholder),
                                optionalLeadingIconButton = ButtonViewModel(buttonIconImage = ImageDataClass(imageUrl = elem.data.searchFormViewModel.leadingCTA.image.url, tintColor = elem.data.searchFormViewModel.leadingCTA.image.tintColor)),
                                mutableStateOf(elem.data.searchFormViewModel.leadingCTA.title),
                                optionalTrailingIconImage = ImageDataClass(imageUrl = elem.data.searchFormViewModel.trailingCTA.image.url, tintColor = elem.data.searchFormViewModel.trailingCTA.image.tintColor),
                                isInError = mutableStateOf(false),
                                optionalErrorText = mutableStateOf(""),
                                optionalHelperText = mutableStateOf(elem.data.searchFormViewModel.leadingHelperCopy),
                                isEnabled = mutableStateOf(true),
                                inputFieldType = InputFieldType.STANDARD,
                                ctaText = mutableStateOf(elem.data.searchFormViewModel.trailingHelperCopy),
                                ctaAction = {

                                },
                                onFocusLost = {
                                }
                            ))
                            bottomSheetState.subPageTitle = elem.data.title
                            bottomSheetState.saveAirportInstructionsFromPegasus = elem.data.savedAirportsInstructions
                            bottomSheetState.emptyAirportListsCopyFromPegasus = elem.data.emptyAirportListsCopy
                            // As in the wrapped branch, these copies are set before the list
                            // mapping that reads them.
                            bottomSheetState.highDensityAirportCopy = elem.data.highDensityCopy
                            bottomSheetState.conditionalAirportCopy = elem.data.conditionalCopy

                            bottomSheetState.homeAirportImageUrl = elem.data.homeImage.url
                            bottomSheetState.homeAirportImageTint = elem.data.homeImage.tintColor
                            bottomSheetState.saveAirportImageUrl = elem.data.pinImage.url
                            bottomSheetState.saveAirportImageTint = elem.data.pinImage.tintColor
                            bottomSheetState.deleteAirportImageUrl = elem.data.deleteImage.url
                            bottomSheetState.deleteAirportImageTint = elem.data.deleteImage.tintColor

                            // Lists are mapped after the copies above are set, then the visible
                            // lists are recomputed.
                            bottomSheetState.savedAirports = mapPegasusAirportToDomainLayerAirport(elem.data.savedAirports)
                            bottomSheetState.recentAirports = mapPegasusAirportToDomainLayerAirport(elem.data.recentlySearchedAirports)
                            bottomSheetState.nearbyAirports = mapPegasusAirportToDomainLayerAirport(elem.data.nearbyAirports)
                            updateAirportToShowLists()
                        }
                        else -> {}
                    }
                }
                is ApiResult.Failure.NetworkFailure -> {
                    // A network failure only raises this flag and leaves the earlier page content
                    // in place.
                    bottomSheetState.networkError = true
                }
                is ApiResult.Failure.HttpFailure -> {
                    // An HTTP failure carries a server-described modal. The flag is raised here,
                    // and the modal content is assigned at the end of this branch.
                    bottomSheetState.showModalError = true
                    // Headline, body copy and buttons come from the parsed error body.
                    val headline = result.error!!.data.headline
                    val copy = result.error!!.data.copy
                    // Each server button becomes a ButtonViewModel. A button whose action type is
                    // empty gets a null action; any other button runs the action and then closes
                    // the modal.
                    val buttons = result.error!!.data.buttons.map {
                        ButtonViewModel(
                            buttonCTA = it.title,
                            selectedCTA = it.selectedTitle,
                            buttonIconImage = ImageDataClass(
                                imageUrl = it.image.url,
                                tintColor = it.image.tintColor
                            ),
                            buttonAction = it.action.let { action ->
                                if (action.type.isNotEmpty()) {
                                    {
                                        // Passes the action as (type, data) and its analytics as
                                        // (tracking title, properties) to the inherited
                                        // elementClickEvent, with an empty list as the third
                                        // argument.
                                        elementClickEvent(
                                            Pair(action.type, action.data),
                                            Pair(
                                                action.actionAnalytics.trackingTitle,
                                                action.actionAnalytics.properties
                                            ),
                                            listOf(),
                                        )
                                        // Hides the modal after the action has been dispatched.
                                        bottomSheetState.showModalError = false
                                    }
                                } else {
                                    null
                                }
                            },
                            buttonStyleType = it.styleType
                        )
                    }
                    bottomSheetState.modalError = ModalError(headline, copy, buttons)
                }
                is ApiResult.Failure.ApiFailure -> {
                    // API-level failures show the generic error instead of a modal.
                    bottomSheetState.genericError = true
                }
                is ApiResult.Failure.UnknownFailure -> {
                    // Unknown failures are handled the same way as API failures.
                    bottomSheetState.genericError = true
                }
            }
        }
    }

    /**
     * Saves an airport to the user's saved list. A successful reply returns notifications together
     * with fresh saved, recent and nearby lists.
     */
    fun saveAirport(airportId: String) {
        viewModelScope.launch {
            when (val result = service.saveAirport(airportId)
                .mapToDomain()) {
                is ApiResult.Success -> {
                    // Only CardSnackBar notifications are used. If several arrive, each one
                    // overwrites snackBarMessage, so the last one's copy is the one shown.
                    result.value.data.userNotifications.forEach { notification ->
                        when (notification) {
                            is CardSnackBar -> {
                                bottomSheetState.snackBarMessage = notification.data.copy
                            }
                            else -> {}
                        }
                    }
                    // All three lists are replaced with the server's versions rather than edited
                    // in place, so the pin states in the rows match the server after the save.
                    bottomSheetState.savedAirports = mapPegasusAirportToDomainLayerAirport(result.value.data.results.savedAirports)
                    bottomSheetState.recentAirports = mapPegasusAirportToDomainLayerAirport(result.value.data.results.recentlySearchedAirports)
                    bottomSheetState.nearbyAirports = mapPegasusAirportToDomainLayerAirport(result.value.data.results.nearbyAirports)
                    updateAirportToShowLists()
                }
                is ApiResult.Failure.NetworkFailure -> {
                    // Failure handling matches getPageContent: a network flag, an HTTP modal, or
                    // the generic error.
                    bottomSheetState.networkError = true
                }
                is ApiResult.Failure.HttpFailure -> {
                    bottomSheetState.showModalError = true
                    // The modal is built from the error body exactly as in getPageContent.
                    val headline = result.error!!.data.headline
                    val copy = result.error!!.data.copy
                    val buttons = result.error!!.data.buttons.map {
                        ButtonViewModel(
                            buttonCTA = it.title,
                            selectedCTA = it.selectedTitle,
                            buttonIconImage = ImageDataClass(
                                imageUrl = it.image.url,
                                tintColor = it.image.tintColor
                            ),
                            buttonAction = it.action.let { action ->
                                if (action.type.isNotEmpty()) {
                                    {
                                        // Dispatches the button's action and analytics, then
                                        // closes the modal on the next line.
                                        elementClickEvent(
                                            Pair(action.type, action.data),
                                            Pair(
                                                action.actionAnalytics.trackingTitle,
                                                action.actionAnalytics.properties
                                            ),
                                            listOf(),
                                        )
                                        bottomSheetState.showModalError = false
                                    }
                                } else {
                                    null
                                }
                            },
                            buttonStyleType = it.styleType
                        )
                    }
                    // Stores the assembled modal. showModalError was already raised at the top of
                    // this branch.
                    bottomSheetState.modalError = ModalError(headline, copy, buttons)
                }
                is ApiResult.Failure.ApiFailure -> {
                    // API and unknown failures both fall back to the generic error flag.
                    bottomSheetState.genericError = true
                }
                is ApiResult.Failure.UnknownFailure -> {
                    bottomSheetState.genericError = true
                }
            }
        }
    }

    /**
     * Removes an airport from the saved list through unSaveAirport. The reply has the same shape
     * as saveAirport's and is handled the same way.
     */
    fun deleteAirport(airportId: String) {
        viewModelScope.launch {
            when (val result = service.unSaveAirport(airportId)
                .mapToDomain()) {
                is ApiResult.Success -> {
                    // As in saveAirport, each CardSnackBar overwrites the message, so the last one
                    // wins.
                    result.value.data.userNotifications.forEach { notification ->
                        when (notification) {
                            is CardSnackBar -> {
                                bottomSheetState.snackBarMessage = notification.data.copy
                            }
                            else -> {}
                        }
                    }
                    // Replaces the three lists with the server's versions after the removal, then
                    // recomputes what is visible.
                    bottomSheetState.savedAirports = mapPegasusAirportToDomainLayerAirport(result.value.data.results.savedAirports)
                    bottomSheetState.recentAirports = mapPegasusAirportToDomainLayerAirport(result.value.data.results.recentlySearchedAirports)
                    bottomSheetState.nearbyAirports = mapPegasusAirportToDomainLayerAirport(result.value.data.results.nearbyAirports)
                    updateAirportToShowLists()
                }
                is ApiResult.Failure.NetworkFailure -> {
                    // Network, HTTP, API and unknown failures are handled as in saveAirport.
                    bottomSheetState.networkError = true
                }
                is ApiResult.Failure.HttpFailure -> {
                    bottomSheetState.showModalError = true
                    // Modal content comes from the error body, as in the other two request
                    // methods.
                    val headline = result.error!!.data.headline
                    val copy = result.error!!.data.copy
                    val buttons = result.error!!.data.buttons.map {
                        ButtonViewModel(
                            buttonCTA = it.title,
                            selectedCTA = it.selectedTitle,
                            buttonIconImage = ImageDataClass(
                                imageUrl = it.image.url,
                                tintColor = it.image.tintColor
                            ),
                            buttonAction = it.action.let { action ->
                                if (action.type.isNotEmpty()) {
                                    {
                                        // Runs the server action with its analytics, then hides
                                        // the modal.
                                        elementClickEvent(
                                            Pair(action.type, action.data),
                                            Pair(
                                                action.actionAnalytics.trackingTitle,
                                                action.actionAnalytics.properties
                                            ),
                                            listOf(),
                                        )
                                        bottomSheetState.showModalError = false
                                    }
                                } else {
                                    null
                                }
                            },
                            buttonStyleType = it.styleType
                        )
                    }
                    // Stores the assembled modal for the sheet to show.
                    bottomSheetState.modalError = ModalError(headline, copy, buttons)
                }
                is ApiResult.Failure.ApiFailure -> {
                    // API and unknown failures both set the generic error flag.
                    bottomSheetState.genericError = true
                }
                is ApiResult.Failure.UnknownFailure -> {
                    bottomSheetState.genericError = true
                }
            }
        }
    }

    /**
     * Suspends for as long as the query flow is collected, so the caller must launch it in a
     * coroutine that lives with the sheet. collectLatest cancels a search still in progress when a
     * newer query arrives. For example, typing "den" and then "denv" quickly drops the "den" call,
     * so only the "denv" results land.
     */
    suspend fun initQueryCheck() {
        bottomSheetState.query.collectLatest { query ->
            // Searches start after more than two characters; shorter queries bring back the stored lists
            if (query.length > 2) {
                makeSearchAirportCallFlow(query)
            } else {
                // Clears both the search results and the no-results copy. This puts
                // updateAirportToShowLists back into its show-stored-lists case for later list
                // updates.
                bottomSheetState.resultAirports = listOf()
                bottomSheetState.zeroResultsCopy = ""
                // Restores the stored lists directly instead of calling updateAirportToShowLists.
                // That is equivalent here, since the results and the no-results copy were just
                // cleared.
                bottomSheetState.savedAirportsToShow = bottomSheetState.savedAirports
                bottomSheetState.recentAirportsToShow = bottomSheetState.recentAirports
                bottomSheetState.nearbyAirportsToShow = bottomSheetState.nearbyAirports
                updateShownInstructions()
            }
        }
    }

    /**
     * Runs one search for a query from initQueryCheck. Unlike the other requests, the response is
     * not passed through mapToDomain as a whole; only the result items are converted.
     */
    private suspend fun makeSearchAirportCallFlow(query: String) {
        when (val result = service.searchAirportSubPage(query)) {
            is ApiResult.Success -> {
                // Only the first 50 matches are shown
                bottomSheetState.resultAirports = mapPegasusAirportToDomainLayerAirport(
                    result.value.data.results.take(50).mapToDomain()
                )
                // A non-empty noResultsCopy together with empty results hides the stored lists,
                // leaving just the no-results message.
                bottomSheetState.zeroResultsCopy = result.value.data.noResultsCopy
                updateAirportToShowLists()
            }
            is ApiResult.Failure.HttpFailure -> {
                // This endpoint's error body is nested one level deeper (data.data) than the other
                // requests' error bodies.
                val headline = result.error!!.data.data.headline
                val copy = result.error!!.data.data.copy
                // Buttons are built as in the other methods, except that the analytics properties
                // are converted with mapToDomain before dispatch.
                val buttons = result.error!!.data.data.buttons.map {
                        ButtonViewModel(
                            buttonCTA = it.title,
                            selectedCTA = it.selectedTitle,
                            buttonIconImage = ImageDataClass(
                                imageUrl = it.image.url,
                                tintColor = it.image.tintColor
                            ),
                            buttonAction = it.action.let { action ->
                                if (action.type.isNotEmpty()) {
                                    {
                                        // Dispatches the action with converted analytics
                                        // properties, then closes the modal.
                                        elementClickEvent(
                                            Pair(action.type, action.data),
                                            Pair(
                                                action.actionAnalytics.trackingTitle,
                                                action.actionAnalytics.properties.mapToDomain()
                                            ),
                                            listOf(),
                                        )
                                        bottomSheetState.showModalError = false
                                    }
                                } else {
                                    null
                                }
                            },
                            buttonStyleType = it.styleType
                        )
                }
                // Here the modal content is assigned before the flag is raised. Network, API and
                // unknown failures fall into the else branch and leave the previous results and
                // flags as they were.
                bottomSheetState.modalError = ModalError(headline, copy, buttons)
                bottomSheetState.showModalError = true
            }
            else -> {}
        }
    }

    // Builds the airport rows, with the high-density and conditional notes as descriptor
    fun mapPegasusAirportToDomainLayerAirport(airports: List<AirportSubModel>): ArrayList<AirportDataClass> {
        // The description depends on two flags. With both high density and conditional set, it is
        // highDensityAirportCopy, four spaces, then conditionalAirportCopy. With only one set, it
        // is that copy alone, and with neither it is empty. The mapped list is returned as a new
        // ArrayList.
        return airports.map {
            AirportDataClass(
                airportId = it.id,
                airportCode = it.code,
                airportName = it.name,
                airportCity = it.city,
                airportState = it.state,
                airportCountry = it.country,
                airportHours = it.hours,
                airportDescription = if (it.isHighDensity) {
                    // A high-density airport that is also conditional joins both notes with four
                    // spaces.
                    if (it.isConditional) {
                        bottomSheetState.highDensityAirportCopy + "    " + bottomSheetState.conditionalAirportCopy
                    } else {
                        bottomSheetState.highDensityAirportCopy
                    }

                } else {
                    // A conditional airport that is not high density gets only the conditional
                    // copy.
                    if (it.isConditional) {
                        bottomSheetState.conditionalAirportCopy
                    } else {
                        ""
                    }

                },
                isHomeAirport = it.isHomeAirport
            )
        }.let { ArrayList(it) }
    }
    override fun onCleared() {

    }

    override fun screenLevelActionEvent(second: String, analytics: AnalyticsSubModel?) {
        // This screen has no screen-level actions of its own.
    }

    /**
     * Chooses the visible lists from three states. No results and no no-results copy means no
     * active search, so the stored lists are shown. No results but some copy means a search found
     * nothing, so the lists are hidden. Any results hide the lists as well. Finally it refreshes
     * the helper copy.
     */
    fun updateAirportToShowLists() {

        // An empty result list alone does not tell apart a search with no matches from no search
        // at all; zeroResultsCopy makes that distinction.
        if (bottomSheetState.resultAirports.isEmpty()) {
            if (bottomSheetState.zeroResultsCopy.isEmpty()) {
                bottomSheetState.savedAirportsToShow = bottomSheetState.savedAirports
                bottomSheetState.recentAirportsToShow = bottomSheetState.recentAirports
                bottomSheetState.nearbyAirportsToShow = bottomSheetState.nearbyAirports
            } else {
                bottomSheetState.savedAirportsToShow = emptyList()
                bottomSheetState.recentAirportsToShow = emptyList()
                bottomSheetState.nearbyAirportsToShow = emptyList()
            }
        } else {
            bottomSheetState.savedAirportsToShow = emptyList()
            bottomSheetState.recentAirportsToShow = emptyList()
            bottomSheetState.nearbyAirportsToShow = emptyList()
        }
        // Always runs after the visible lists change, so the helper copy stays consistent with
        // them.
        updateShownInstructions()
    }

    /**
     * Picks at most one helper message, based on the stored lists rather than the visible ones.
     * During a search with no matches both messages are cleared. With no saved and no recent
     * airports, the empty-lists copy is shown. With recent but no saved airports, the save
     * instructions are shown. In any other case, neither is shown.
     */
    fun updateShownInstructions() {
        if (bottomSheetState.zeroResultsCopy.isEmpty()) {
            // Nearby airports are not checked, so the empty-lists copy appears even when nearby
            // airports exist.
            if (bottomSheetState.savedAirports.isEmpty() && bottomSheetState.recentAirports.isEmpty()) {
                bottomSheetState.emptyAirportListsCopyToShow = bottomSheetState.emptyAirportListsCopyFromPegasus
                bottomSheetState.saveAirportInstructionsToShow = ""
            } else {
                // For example, three recent airports and no saved ones show the save instructions,
                // which prompt the user to pin one.
                if (bottomSheetState.recentAirports.isNotEmpty() && bottomSheetState.savedAirports.isEmpty()) {
                    bottomSheetState.emptyAirportListsCopyToShow = ""
                    bottomSheetState.saveAirportInstructionsToShow = bottomSheetState.saveAirportInstructionsFromPegasus
                } else {
                    // Once any airport is saved, both messages are cleared.
                    bottomSheetState.emptyAirportListsCopyToShow = ""
                    bottomSheetState.saveAirportInstructionsToShow = ""
                }
            }
        } else {
            // A no-results message from a search takes the place of both helper texts.
            bottomSheetState.emptyAirportListsCopyToShow = ""
            bottomSheetState.saveAirportInstructionsToShow = ""
        }
    }

}
