/*
 * Drives a flight search form with three tabs (one-way, round trip, multi-leg) on a server-driven
 * page. Action names from screenLevelActionEvent record which field and leg was tapped and open a
 * picker. The picker callbacks airportSelected, dateSelected, timeSelected and passengerSelected
 * then write the value into flyScreenState and into the matching field of the SubPageFlightSearch
 * element in baseState.list, and can chain on to the next picker. Each callback ends in
 * isReadyForSubmission, which recomputes currentFormReadyForSubmission. On page_next, the current
 * tab's values are sent for validation; the response either marks fields and shows error alerts or
 * stores a clientId and flags the move to the next page.
 */
package com.dalbevan.app2.screens.loggedin.fly

import androidx.lifecycle.viewModelScope
import com.dalridex.PegasusApiService
import com.dalridex.model.request.ValidateFlightSearchRequestDTO
import com.dalridex.model.response.ValidateFlightSearchResponseDTO
import com.slack.eithernet.ApiResult
import com.dalbevan.app2.mapper.mapToDomain
import com.dalbevan.app2.misc.AppUserManagerService
import com.dalbevan.app2.misc.DeeplinkManagerService
import com.dalbevan.app2.misc.MixpanelManagerService
import com.dalbevan.app2.models.domain.element.Element
import com.dalbevan.app2.models.domain.element.SubPageFlightSearch
import com.dalbevan.app2.models.domain.element.submodels.AnalyticsSubModel
import com.dalbevan.app2.models.domain.element.submodels.InputFieldSubModel
import com.dalbevan.app2.screens.SduiPageType
import com.dalbevan.app2.screens.SduiViewModel
import com.dalbevan.app2.screens.loggedout.ModalError
import com.dalbevan.electra.composables.ButtonViewModel
import com.dalbevan.electra.composables.bottomsheets.AirportDataClass
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.dalbevan.app2.models.domain.element.ContainerEmpty
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.launch

/**
 * Every picker callback reads tabSelected first, so the same callback serves all three tabs. It
 * relies on the two last-clicked fields below to know which field and leg to write.
 */
class FlyScreenViewModel(
    service: PegasusApiService,
    appUserManagerService: AppUserManagerService,
    deeplinkManagerService: DeeplinkManagerService,
    mixpanelManagerService: MixpanelManagerService
) : SduiViewModel(service, appUserManagerService, deeplinkManagerService, mixpanelManagerService) {

    /**
     * Single state holder for the screen, shared by every method here; refreshComplete replaces
     * its three per-tab states rather than clearing them field by field.
     */
    val flyScreenState = FlyScreenViewState()
    /**
     * 0 until the first airport tap. airportSelected reads it to decide whether the picked airport
     * fills the origin or the destination field, and it flips it from 1 to 2 when chaining from
     * the origin picker to the destination picker.
     */
    var lastAirportFieldClickedWasOriginOrDestination = 0 // 1 == origin, 2 == destination
    /**
     * Reused by every picker, not only airports. In multi-leg it is the 0-based leg index into
     * legs and the form's flightLegViewData; in round trip, 0 means the depart side and 1 the
     * return side. The callbacks use it with !! in multi-leg, so it must be set by an action
     * before a picker result arrives.
     */
    var lastAirportFieldClickedLegNumber: Int? = null

    init {
        // Set before initialize so the flag is already on while the page starts loading.
        appUserManagerService.flyScreenIsLoaded = true
        initialize(SduiPageType.Fly)
    }

    /**
     * Clears all user input on refresh. The last-clicked markers are left as they were, so the
     * next action name must set them again before a picker result is applied.
     */
    override fun refreshComplete() {
        flyScreenState.oneWayViewState = OneWayViewState()
        flyScreenState.roundTripViewState = RoundTripViewState()
        flyScreenState.multiLegViewState = MultiLegViewState()

        flyScreenState.serverErrorElements.clear()
        // Forced to false because every per-tab state was just emptied, which would fail every
        // required-field check.
        flyScreenState.currentFormReadyForSubmission = false
    }

    /**
     * Dispatches on the prefix of a server-sent action name. Branch order matters, since the
     * checks use startsWith: for example "from_2" sets origin mode with leg 2 and opens the origin
     * picker. The numeric suffix is parsed with toInt, so a suffix that is not a number throws
     * NumberFormatException.
     */
    override fun screenLevelActionEvent(actionName: String, analytics: AnalyticsSubModel?) {
        if (actionName.startsWith("from_")) { // This could be origin airport field or multi-leg origin position
            lastAirportFieldClickedWasOriginOrDestination = 1
            // The suffix is the leg index: 0 for the one-way and round trip forms, and the leg
            // position for multi-leg.
            lastAirportFieldClickedLegNumber = actionName.substringAfter("from_").toInt()
            flyScreenState.fromAirportPickerVisible = true
        } else if (actionName.startsWith("to_")) { // This could be destination airport field or multi-leg destination position
            lastAirportFieldClickedWasOriginOrDestination = 2
            lastAirportFieldClickedLegNumber = actionName.substringAfter("to_").toInt()
            flyScreenState.toAirportPickerVisible = true
        } else if (actionName.startsWith("dalbevan://selectAlternateAirport")) {
            // The remainder of the action is matched with contains against the selected airport
            // codes, so it only needs to include the code somewhere. Every airport compared in the
            // current tab must already be selected, or the !! throws.
            val invalidAirportName = actionName.substringAfter("dalbevan://selectAlternateAirport")

            // Only the origin-versus-destination choice, the leg and the seed code change here;
            // the nearby-airports picker then opens for whichever field matched.
            when(flyScreenState.tabSelected) { // Because it could be any tab being used, need to check all the different possibilities
                0 -> { // One-way
                    // Origin is checked before destination, so if the text contains both codes the
                    // origin wins.
                    if (invalidAirportName.contains(flyScreenState.oneWayViewState.fromAirportSelected!!.airportCode)) {
                        lastAirportFieldClickedWasOriginOrDestination = 1
                        lastAirportFieldClickedLegNumber = 0
                        flyScreenState.nearbyAirportsPickerSeedValue = flyScreenState.oneWayViewState.fromAirportSelected!!.airportCode
                    } else if (invalidAirportName.contains(flyScreenState.oneWayViewState.toAirportSelected!!.airportCode)) {
                        lastAirportFieldClickedWasOriginOrDestination = 2
                        lastAirportFieldClickedLegNumber = 0
                        flyScreenState.nearbyAirportsPickerSeedValue = flyScreenState.oneWayViewState.toAirportSelected!!.airportCode
                    }
                }
                1 -> { // Round trip
                    if (invalidAirportName.contains(flyScreenState.roundTripViewState.fromAirportSelected!!.airportCode)) {
                        lastAirportFieldClickedWasOriginOrDestination = 1
                        lastAirportFieldClickedLegNumber = 0
                        flyScreenState.nearbyAirportsPickerSeedValue = flyScreenState.roundTripViewState.fromAirportSelected!!.airportCode
                    } else if (invalidAirportName.contains(flyScreenState.roundTripViewState.toAirportSelected!!.airportCode)) {
                        lastAirportFieldClickedWasOriginOrDestination = 2
                        lastAirportFieldClickedLegNumber = 0
                        flyScreenState.nearbyAirportsPickerSeedValue = flyScreenState.roundTripViewState.toAirportSelected!!.airportCode
                    }
                }
                2 -> { // Multi-leg
                    // The loop does not stop at a match, so when several legs match, the last
                    // matching leg's field and code are the ones kept. Every leg must have both
                    // airports set for the !! to pass.
                    flyScreenState.multiLegViewState.legs.forEachIndexed { index, leg ->
                        if (invalidAirportName.contains(leg.fromAirportSelected!!.airportCode)) {
                            lastAirportFieldClickedWasOriginOrDestination = 1
                            lastAirportFieldClickedLegNumber = index
                            flyScreenState.nearbyAirportsPickerSeedValue = leg.fromAirportSelected!!.airportCode
                        } else if (invalidAirportName.contains(leg.toAirportSelected!!.airportCode)) {
                            lastAirportFieldClickedWasOriginOrDestination = 2
                            lastAirportFieldClickedLegNumber = index
                            flyScreenState.nearbyAirportsPickerSeedValue = leg.toAirportSelected!!.airportCode
                        }
                    }
                }
            }
            // Opens even when nothing matched; in that case the seed value and markers keep
            // whatever they held before.
            flyScreenState.nearbyAirportsPickerVisible = true
        } else if (actionName.startsWith("date")) {
            // The prefix check is "date" but the parse uses "date_", so the action must have the
            // form date_<n>; the time and passenger branches below follow the same pattern.
            lastAirportFieldClickedLegNumber = actionName.substringAfter("date_").toInt()
            flyScreenState.datePickerVisible = true
        } else if (actionName.startsWith("time")) {
            lastAirportFieldClickedLegNumber = actionName.substringAfter("time_").toInt()
            flyScreenState.timePickerVisible = true
        } else if (actionName.startsWith("passenger")) {
            lastAirportFieldClickedLegNumber = actionName.substringAfter("passenger_").toInt()
            flyScreenState.passengerPickerVisible = true
        } else if (actionName.startsWith("addleg_")) {
            lastAirportFieldClickedWasOriginOrDestination = 1
            // Pointing at the index the new leg is about to take lets the callbacks below write
            // into it. For example, with 2 legs this becomes 2, and after the add the new leg sits
            // at index 2.
            lastAirportFieldClickedLegNumber = flyScreenState.multiLegViewState.legs.size // This needs to be set BEFORE the legs.add(OneWayViewState())
            // Captured before the add, so this is the previous leg rather than the new empty one.
            val intersectionLeg = flyScreenState.multiLegViewState.legs.last()
            flyScreenState.multiLegViewState.legs.add(OneWayViewState())

            // Prefill the new leg from the previous one
            if (intersectionLeg.toAirportSelected != null) {
                // With origin mode set above, the previous leg's destination becomes the new leg's
                // origin. airportSelected reads flightLegViewData at the new index, so the
                // server-driven form must already hold an entry for it.
                airportSelected(intersectionLeg.toAirportSelected!!,false)
            }

            if (intersectionLeg.dateSelected != null) {
                // One day after the previous leg. plusDays rolls over month and year ends, so the
                // 31st becomes the 1st of the next month. Because the date is later than the
                // previous leg's, dateSelected's ordering check leaves the error message blank.
                var newNextDate = intersectionLeg.dateSelected?.plusDays(1)
                // Passing 0 for year2 keeps the round-trip sentinel out of play; on the multi-leg
                // tab, only the first date is used.
                dateSelected(newNextDate!!.year,newNextDate!!.monthValue,newNextDate.dayOfMonth,0,0,0,false)
            }

            if (intersectionLeg.timeSelected != null) {
                // Passing true also hides the time picker and shows the passenger picker.
                timeSelected(intersectionLeg.timeSelected!!.hour,intersectionLeg.timeSelected!!.minute,true)
            }

            if (intersectionLeg.totalPetsSelected + intersectionLeg.totalPeopleSelected > 0) {
                // Skipped when the previous leg has no one and no pets, so a zero count is never
                // copied over. On the multi-leg tab, the true flag has no effect.
                passengerSelected(intersectionLeg.totalPeopleSelected,intersectionLeg.totalPetsSelected,true)
            }

            // Called again even though each prefill callback already runs it, so the result also
            // covers the case where nothing was prefilled.
            isReadyForSubmission()
        } else if (actionName.startsWith("removeleg_")) {
            // The suffix is the index to remove; an index outside legs makes removeAt throw. The
            // form's flightLegViewData is not touched here.
            flyScreenState.multiLegViewState.legs.removeAt(actionName.substringAfter("removeleg_").toInt())
            isReadyForSubmission()
        }else if (actionName.startsWith("page_next")) {
            // Runs validation in a coroutine tied to the view model, so leaving the screen cancels
            // it. validatingSearchForm brackets the whole call.
            viewModelScope.launch {
                flyScreenState.validatingSearchForm = true

                // The request mirrors the visible tab. Every field read here goes through !!, so
                // this branch must only run when isReadyForSubmission has found all of them set,
                // or it throws.
                val requestApiCall = when(flyScreenState.tabSelected) {
                    0 -> {
                        apiService.validateFlightSearch(
                            ValidateFlightSearchRequestDTO(
                                listOf(ValidateFlightSearchRequestDTO.FlightLeg(
                                    ValidateFlightSearchRequestDTO.FlightLeg.Airport(flyScreenState.oneWayViewState!!.fromAirportSelected!!.airportCode),
                                    ValidateFlightSearchRequestDTO.FlightLeg.Airport(flyScreenState.oneWayViewState!!.toAirportSelected!!.airportCode),
                                    flyScreenState.oneWayViewState!!.dateSelected!!.toBackend(),
                                    flyScreenState.oneWayViewState!!.timeSelected!!.toBackend(),
                                    flyScreenState.oneWayViewState!!.totalPeopleSelected,
                                    flyScreenState.oneWayViewState!!.totalPetsSelected,
                                    "one-way"
                                ))
                            )
                        )
                    }
                    // A round trip is sent as two legs: the outbound leg, then the same airports
                    // swapped with dateSelected2, the return time and the return counts. Both legs
                    // use the "round-trip" label.
                    1 -> {
                        apiService.validateFlightSearch(
                            ValidateFlightSearchRequestDTO(
                                listOf(ValidateFlightSearchRequestDTO.FlightLeg(
                                    ValidateFlightSearchRequestDTO.FlightLeg.Airport(flyScreenState.roundTripViewState!!.fromAirportSelected!!.airportCode),
                                    ValidateFlightSearchRequestDTO.FlightLeg.Airport(flyScreenState.roundTripViewState!!.toAirportSelected!!.airportCode),
                                    flyScreenState.roundTripViewState!!.dateSelected!!.toBackend(),
                                    flyScreenState.roundTripViewState!!.departTimeSelected!!.toBackend(),
                                    flyScreenState.roundTripViewState!!.departTotalPeopleSelected,
                                    flyScreenState.roundTripViewState!!.departTotalPetsSelected,
                                    "round-trip"
                                ), ValidateFlightSearchRequestDTO.FlightLeg(
                                    ValidateFlightSearchRequestDTO.FlightLeg.Airport(flyScreenState.roundTripViewState!!.toAirportSelected!!.airportCode),
                                    ValidateFlightSearchRequestDTO.FlightLeg.Airport(flyScreenState.roundTripViewState!!.fromAirportSelected!!.airportCode),
                                    flyScreenState.roundTripViewState!!.dateSelected2!!.toBackend(),
                                    flyScreenState.roundTripViewState!!.returnTimeSelected!!.toBackend(),
                                    flyScreenState.roundTripViewState!!.returnTotalPeopleSelected,
                                    flyScreenState.roundTripViewState!!.returnTotalPetsSelected,
                                    "round-trip"
                                ))
                            )
                        )
                    }
                    else -> {
                        // Every tab value other than 0 and 1 falls here. Each multi-leg leg maps
                        // to one FlightLeg in the same order, so the response's leg indices line
                        // up with the legs list.
                        apiService.validateFlightSearch(
                            ValidateFlightSearchRequestDTO(
                                flyScreenState.multiLegViewState.legs.map { leg: OneWayViewState ->
                                    ValidateFlightSearchRequestDTO.FlightLeg(
                                        ValidateFlightSearchRequestDTO.FlightLeg.Airport(leg.fromAirportSelected!!.airportCode),
                                        ValidateFlightSearchRequestDTO.FlightLeg.Airport(leg.toAirportSelected!!.airportCode),
                                        leg.dateSelected!!.toBackend(),
                                        leg.timeSelected!!.toBackend(),
                                        leg.totalPeopleSelected,
                                        leg.totalPetsSelected,
                                        "multi-leg"
                                    )
                                }
                            )
                        )
                    }
                }

                when(requestApiCall) {
                    is ApiResult.Success -> {
                        // An ERROR status carries two kinds of messages: top-level errors, and
                        // per-leg errors whose linkedFormField names also flag form fields.
                        if (requestApiCall.value.data.status == "ERROR") {
                            // Only entries with an alert become elements. Null entries and alerts
                            // are dropped by mapNotNull, and a missing list gives null, which is
                            // treated as empty below.
                            val errors: List<Element>? = requestApiCall.value.data.errors?.mapNotNull { it?.alert?.let{it.mapToDomain()} }
                            // Flattens every leg's errors into one list. Flagging fields is a side
                            // effect of the mapping; the value each error maps to is its alert, or
                            // nothing.
                            val legErrors: List<Element>? = requestApiCall.value.data.legs?.flatMapIndexed { legIndex: Int, leg: ValidateFlightSearchResponseDTO.Leg? ->
                                leg?.errors?.mapNotNull { error: ValidateFlightSearchResponseDTO.Leg.Error? ->
                                    if (error != null) {
                                        error.linkedFormField?.forEach { formField ->
                                            if (formField.isNotBlank()) {
                                                // Indexed with [0] below, so the page must contain a
                                                // SubPageFlightSearch, directly or inside a
                                                // ContainerEmpty, or this throws
                                                // IndexOutOfBoundsException.
                                                val flightSearchMatches = findSduiType("SubPageFlightSearch", baseState.list)

                                                // One-way and round-trip forms have only one set of
                                                // fields, so legIndex is ignored there and any leg's
                                                // error flags the same field. Field names other than
                                                // the three handled here are ignored.
                                                if (flyScreenState.tabSelected == 0) {
                                                    when(formField) {
                                                        "departureAirport" -> {
                                                            ((flightSearchMatches[0].first as SubPageFlightSearch).data.oneWayFlightSearchForm?.data?.flightLegViewData?.fromAirportFormField)?.isError = true
                                                        }
                                                        "arrivalAirport" -> {
                                                            ((flightSearchMatches[0].first as SubPageFlightSearch).data.oneWayFlightSearchForm?.data?.flightLegViewData?.toAirportFormField)?.isError = true
                                                        }
                                                        "departureTime" -> {
                                                            ((flightSearchMatches[0].first as SubPageFlightSearch).data.oneWayFlightSearchForm?.data?.flightLegViewData?.departTimeFormField)?.isError = true
                                                        }
                                                    }
                                                } else if (flyScreenState.tabSelected == 1) {
                                                    when(formField) {
                                                        "departureAirport" -> {
                                                            ((flightSearchMatches[0].first as SubPageFlightSearch).data.roundTripFlightSearchForm?.data?.roundTripFlightLegViewData?.fromAirportFormField)?.isError = true
                                                        }
                                                        "arrivalAirport" -> {
                                                            ((flightSearchMatches[0].first as SubPageFlightSearch).data.roundTripFlightSearchForm?.data?.roundTripFlightLegViewData?.toAirportFormField)?.isError = true
                                                        }
                                                        "departureTime" -> {
                                                            ((flightSearchMatches[0].first as SubPageFlightSearch).data.roundTripFlightSearchForm?.data?.roundTripFlightLegViewData?.departTimeFormField)?.isError = true
                                                        }
                                                    }
                                                } else if (flyScreenState.tabSelected == 2) {
                                                    // getOrNull skips a legIndex the form has no entry
                                                    // for, instead of throwing.
                                                    when(formField) {
                                                        "departureAirport" -> {
                                                            ((flightSearchMatches[0].first as SubPageFlightSearch).data.multiLegFlightSearchForm?.data?.flightLegViewData?.getOrNull(legIndex)?.fromAirportFormField)?.isError = true
                                                        }
                                                        "arrivalAirport" -> {
                                                            ((flightSearchMatches[0].first as SubPageFlightSearch).data.multiLegFlightSearchForm?.data?.flightLegViewData?.getOrNull(legIndex)?.toAirportFormField)?.isError = true
                                                        }
                                                        "departureTime" -> {
                                                            ((flightSearchMatches[0].first as SubPageFlightSearch).data.multiLegFlightSearchForm?.data?.flightLegViewData?.getOrNull(legIndex)?.departTimeFormField)?.isError = true
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // error?. is still needed because the branch above runs only
                                    // for non-null errors and this line runs for all.
                                    error?.alert?.let { it.mapToDomain() }
                                } ?: emptyList()
                            }

                            // Cleared first, so repeated validations replace the messages rather
                            // than add to them. Top-level errors come before per-leg errors.
                            flyScreenState.serverErrorElements.clear()
                            flyScreenState.serverErrorElements.addAll(errors ?: emptyList())
                            flyScreenState.serverErrorElements.addAll(legErrors ?: emptyList())
                        } else {
                            // Success clears the server messages and resets the isError flag on
                            // every field of all three forms, whatever the tab. Within this class,
                            // this is the only place those flags are set back to false.
                            flyScreenState.serverErrorElements.clear()

                            val flightSearchMatches = findSduiType("SubPageFlightSearch", baseState.list)

                            (flightSearchMatches[0].first as SubPageFlightSearch).data.roundTripFlightSearchForm?.data?.roundTripFlightLegViewData?.fromAirportFormField?.isError = false
                            (flightSearchMatches[0].first as SubPageFlightSearch).data.roundTripFlightSearchForm?.data?.roundTripFlightLegViewData?.toAirportFormField?.isError = false
                            (flightSearchMatches[0].first as SubPageFlightSearch).data.roundTripFlightSearchForm?.data?.roundTripFlightLegViewData?.departTimeFormField?.isError = false
                            (flightSearchMatches[0].first as SubPageFlightSearch).data.roundTripFlightSearchForm?.data?.roundTripFlightLegViewData?.returnTimeFormField?.isError = false
                            (flightSearchMatches[0].first as SubPageFlightSearch).data.multiLegFlightSearchForm?.data?.flightLegViewData?.forEach { leg ->
                                leg.departTimeFormField?.isError = false
                                leg.fromAirportFormField?.isError = false
                                leg.toAirportFormField?.isError = false
                            }
                            (flightSearchMatches[0].first as SubPageFlightSearch).data.oneWayFlightSearchForm?.data?.flightLegViewData?.departTimeFormField?.isError = false
                            (flightSearchMatches[0].first as SubPageFlightSearch).data.oneWayFlightSearchForm?.data?.flightLegViewData?.toAirportFormField?.isError = false
                            (flightSearchMatches[0].first as SubPageFlightSearch).data.oneWayFlightSearchForm?.data?.flightLegViewData?.fromAirportFormField?.isError = false

                            // A successful response must include clientId, or the !! throws inside
                            // the coroutine.
                            flyScreenState.clientId = requestApiCall.value.data.clientId!!
                            // Falls back to an empty string when there are no legs or the first
                            // leg has no tripType.
                            flyScreenState.tripTypeCodeValue = requestApiCall.value.data.legs?.firstOrNull()?.tripType ?: ""
                            // Both are flags in shared state; the navigation and the saving they
                            // signal happen wherever flyScreenState is observed.
                            flyScreenState.saveSearchCriteriaInSharedVM = true
                            flyScreenState.sendToNextPage = true
                        }
                    }
                    is ApiResult.Failure.NetworkFailure -> {
                        baseState.networkError = true
                    }
                    is ApiResult.Failure.UnknownFailure -> {
                        baseState.networkError = true
                    }
                    is ApiResult.Failure.HttpFailure -> {
                        // Headline and copy fall back to empty strings when the error body is
                        // missing. Each server button becomes a ButtonViewModel.
                        baseState.modalError = ModalError(
                            requestApiCall.error?.data?.data?.headline ?: "",
                            requestApiCall.error?.data?.data?.copy ?: "",
                            requestApiCall.error?.data?.data?.buttons?.map { buttonSubModel ->
                                ButtonViewModel(
                                    buttonCTA = buttonSubModel.title,
                                    buttonAction = if (buttonSubModel.action.type.isNotEmpty()) {
                                        {
                                            // A button's action type goes back through this same
                                            // dispatcher; a button of type "page_next", for
                                            // example, would rerun this validation.
                                            this@FlyScreenViewModel.screenLevelActionEvent(buttonSubModel.action.type, null)
                                        }
                                    } else {
                                        // An empty action type gives a button with no action.
                                        null
                                    },
                                    buttonStyleType = buttonSubModel.styleType
                                )
                            } ?: emptyList()
                        )
                        baseState.httpError = true
                    }
                    is ApiResult.Failure.ApiFailure -> {
                        baseState.networkError = true
                    }
                    else -> {}
                }

                // Reached after every result branch, since none of them returns early, so the
                // validating flag always turns off once the call finishes.
                flyScreenState.validatingSearchForm = false
            }
        }
    }


    /**
     * Stores the picked time for the current tab and shows it as the field placeholder. In round
     * trip, lastAirportFieldClickedLegNumber chooses depart (0) or return (1); any other value
     * changes no field. With openPassengerPicker, it moves on to the passenger picker.
     */
    fun timeSelected(hour: Int, minute: Int, openPassengerPicker: Boolean) {
        val flightSearchMatches = findSduiType("SubPageFlightSearch", baseState.list)

        var formField: InputFieldSubModel? = null
        // LocalTime.of throws DateTimeException for an hour outside 0-23 or a minute outside 0-59.
        val newTimeValue = LocalTime.of(hour,minute)

        if (flyScreenState.tabSelected == 0) { // One-way
            flyScreenState.oneWayViewState.timeSelected = newTimeValue

            formField = (flightSearchMatches[0].first as SubPageFlightSearch).data.oneWayFlightSearchForm?.data?.flightLegViewData?.departTimeFormField
            formField?.label = "Depart At"
            // Shown in 12-hour form, for example 14:05 becomes "02:05 PM".
            formField?.placeholder = newTimeValue.toFrontend()
        } else if (flyScreenState.tabSelected == 1) { // Round trip
            if (lastAirportFieldClickedLegNumber == 0) { // Origin / Depart
                flyScreenState.roundTripViewState.departTimeSelected = newTimeValue

                formField = (flightSearchMatches[0].first as SubPageFlightSearch).data.roundTripFlightSearchForm?.data?.roundTripFlightLegViewData?.departTimeFormField
                formField?.label = "Depart At"
                formField?.placeholder = newTimeValue.toFrontend()
            } else if (lastAirportFieldClickedLegNumber == 1) { // Destination / Return
                flyScreenState.roundTripViewState.returnTimeSelected = newTimeValue

                formField = (flightSearchMatches[0].first as SubPageFlightSearch).data.roundTripFlightSearchForm?.data?.roundTripFlightLegViewData?.returnTimeFormField
                formField?.label = "Depart At"
                formField?.placeholder = newTimeValue.toFrontend()
            }
        } else if (flyScreenState.tabSelected == 2) { // Multi-leg
            // In multi-leg, the leg index must be valid for both legs and the form's
            // flightLegViewData; either lookup throws otherwise.
            flyScreenState.multiLegViewState.legs[lastAirportFieldClickedLegNumber!!].timeSelected = newTimeValue

            formField = (flightSearchMatches[0].first as SubPageFlightSearch).data.multiLegFlightSearchForm?.data?.flightLegViewData!!.get(lastAirportFieldClickedLegNumber!!).departTimeFormField
            formField?.label = "Depart At"
            formField?.placeholder = newTimeValue.toFrontend()
        }

        // Only the picker visibility changes here; the passenger count is left as it was.
        if (openPassengerPicker) {
            flyScreenState.timePickerVisible = false
            flyScreenState.passengerPickerVisible = true
        }

        isReadyForSubmission()
    }

    /**
     * Stores a date for the current tab. In round trip, the second date triple is the return date,
     * and year2 == 0 means none was given. With openTimePicker, it moves from the date picker to
     * the time picker.
     */
    fun dateSelected(year: Int, month: Int, day: Int, year2: Int, month2: Int, day2: Int, openTimePicker: Boolean) {
        val flightSearchMatches = findSduiType("SubPageFlightSearch", baseState.list)

        var formField: InputFieldSubModel? = null
        // LocalDate.of throws DateTimeException for an invalid day, such as day 31 of a 30-day
        // month.
        val newDateValue = LocalDate.of(year,month,day)
        if (flyScreenState.tabSelected == 0) { // One-way
            flyScreenState.oneWayViewState.dateSelected = newDateValue

            formField = (flightSearchMatches[0].first as SubPageFlightSearch).data.oneWayFlightSearchForm?.data?.flightLegViewData?.departDateFormField
            formField?.label = "Depart"
            formField?.placeholder = newDateValue.toFrontend()
        } else if (flyScreenState.tabSelected == 1) { // Round trip
            // For example, a start on the 10th with year2 0 gives a return on the 11th; a range
            // picker result is used as sent.
            val newEndDateValue = if (year2 == 0) { // Just add one day to the start date
                LocalDate.of(year,month,day).plusDays(1)
            } else { // Honor what the date range picker sent us back
                LocalDate.of(year2,month2,day2)
            }

            flyScreenState.roundTripViewState.dateSelected = newDateValue
            flyScreenState.roundTripViewState.dateSelected2 = newEndDateValue

            // Round trip has one range field for both dates, so the placeholder holds both, as
            // "MM/dd/yy - MM/dd/yy".
            formField = (flightSearchMatches[0].first as SubPageFlightSearch).data.roundTripFlightSearchForm?.data?.roundTripFlightLegViewData?.dateRangeFormField
            formField?.label = "Depart"
            formField?.placeholder = "${newDateValue.toFrontend()} - ${newEndDateValue.toFrontend()}"
        } else if (flyScreenState.tabSelected == 2) { // Multi-leg
            // Multi-leg writes only the tapped leg; the dates of later legs are not checked again
            // here.
            flyScreenState.multiLegViewState.legs[lastAirportFieldClickedLegNumber!!].dateSelected = newDateValue

            formField = (flightSearchMatches[0].first as SubPageFlightSearch).data.multiLegFlightSearchForm?.data?.flightLegViewData!!.get(lastAirportFieldClickedLegNumber!!).departDateFormField
            formField?.label = "Depart"
            formField?.placeholder = newDateValue.toFrontend()

            // A leg may not depart before the previous leg
            if (flyScreenState.multiLegViewState.legs.getOrNull(lastAirportFieldClickedLegNumber!! - 1)?.dateSelected != null && flyScreenState.multiLegViewState.legs[lastAirportFieldClickedLegNumber!!].dateSelected!!.isBefore(
                    flyScreenState.multiLegViewState.legs[lastAirportFieldClickedLegNumber!! - 1].dateSelected!!
                )
            ) {
                // For leg 0, getOrNull(-1) is null, so the first leg is never flagged. The message
                // uses the 0-based index of the current leg, which equals the 1-based number of
                // the previous leg: at index 2 it reads "Flight 2".
                formField?.errorMessage = "Please select a date on or after Flight $lastAirportFieldClickedLegNumber date."
            } else {
                // An empty message clears an earlier ordering error once the date is valid again.
                formField?.errorMessage = ""
            }
        }

        // Swaps the pickers in one step so that only the time picker shows afterwards.
        if (openTimePicker) {
            flyScreenState.datePickerVisible = false
            flyScreenState.timePickerVisible = true
        }

        isReadyForSubmission()
    }

    /**
     * Stores people and pet counts for the current tab; the placeholder shows their sum, for
     * example 2 people and 1 pet give "3". openTimePicker only matters on the round-trip depart
     * side.
     */
    fun passengerSelected(peopleCount: Int, petsCount: Int, openTimePicker: Boolean) {
        val flightSearchMatches = findSduiType("SubPageFlightSearch", baseState.list)

        var formField: InputFieldSubModel? = null

        if (flyScreenState.tabSelected == 0) { // One-way
            formField = (flightSearchMatches[0].first as SubPageFlightSearch).data.oneWayFlightSearchForm?.data?.flightLegViewData?.passengerFormField
            formField?.label = "Passengers and pets"
            formField?.placeholder = (peopleCount + petsCount).toString()

            flyScreenState.passengerPickerVisible = false

            flyScreenState.oneWayViewState.totalPeopleSelected = peopleCount
            flyScreenState.oneWayViewState.totalPetsSelected = petsCount
        } else if (flyScreenState.tabSelected == 1) { // Round trip
            if (lastAirportFieldClickedLegNumber == 0) { // Origin / Depart
                formField = (flightSearchMatches[0].first as SubPageFlightSearch).data.roundTripFlightSearchForm?.data?.roundTripFlightLegViewData?.departPassengersFormField
                formField?.label = "Passengers and pets"
                formField?.placeholder = (peopleCount + petsCount).toString()

                flyScreenState.roundTripViewState.departTotalPeopleSelected = peopleCount
                flyScreenState.roundTripViewState.departTotalPetsSelected = petsCount

                flyScreenState.passengerPickerVisible = false

                // After the depart counts, this moves on to the return side by switching the leg
                // marker to 1 and opening the time picker, so the next timeSelected writes the
                // return time.
                if (openTimePicker) {
                    if (flyScreenState.tabSelected == 1) {
                        lastAirportFieldClickedLegNumber = 1 // Now the return leg
                    }

                    flyScreenState.timePickerVisible = true
                }
            } else if (lastAirportFieldClickedLegNumber == 1) { // Destination / Return
                formField = (flightSearchMatches[0].first as SubPageFlightSearch).data.roundTripFlightSearchForm?.data?.roundTripFlightLegViewData?.returnPassengersFormField
                formField?.label = "Passengers and pets"
                formField?.placeholder = (peopleCount + petsCount).toString()

                flyScreenState.roundTripViewState.returnTotalPeopleSelected = peopleCount
                flyScreenState.roundTripViewState.returnTotalPetsSelected = petsCount
                flyScreenState.passengerPickerVisible = false
            }
        } else if (flyScreenState.tabSelected == 2) { // Multi-leg
            // The leg index must be valid in the form's flightLegViewData and in legs, or the get
            // or index access throws.
            formField = (flightSearchMatches[0].first as SubPageFlightSearch).data.multiLegFlightSearchForm?.data?.flightLegViewData!!.get(lastAirportFieldClickedLegNumber!!).passengerFormField
            formField?.label = "Passengers and pets"
            formField?.placeholder = (peopleCount + petsCount).toString()

            flyScreenState.passengerPickerVisible = false

            flyScreenState.multiLegViewState.legs[lastAirportFieldClickedLegNumber!!].totalPeopleSelected = peopleCount
            flyScreenState.multiLegViewState.legs[lastAirportFieldClickedLegNumber!!].totalPetsSelected = petsCount
        }

        isReadyForSubmission()
    }

    /**
     * Writes the airport into the origin or destination field chosen by
     * lastAirportFieldClickedWasOriginOrDestination, for the current tab and leg. The same-airport
     * message goes on both fields of the pair. With openDatePicker, origin chains to the
     * destination picker, and destination chains to the date picker.
     */
    fun airportSelected(airport: AirportDataClass, openDatePicker: Boolean) {
        val flightSearchMatches = findSduiType("SubPageFlightSearch", baseState.list)

        var formField1: InputFieldSubModel? = null
        var formField2: InputFieldSubModel? = null
        // Starts empty, so a valid pick clears an earlier "Same airport" message on both fields.
        var errorMessage1: String = ""

        if (flyScreenState.tabSelected == 0) { // One-way
            if (lastAirportFieldClickedWasOriginOrDestination == 1) {
                formField1 = ((flightSearchMatches[0].first as SubPageFlightSearch).data.oneWayFlightSearchForm?.data?.flightLegViewData?.fromAirportFormField)
                formField1?.placeholder = airport.airportName
                formField1?.label = airport.airportCode

                flyScreenState.oneWayViewState.fromAirportSelected = airport

                // Compared by airport code with safe calls. If only one side is set, a code and
                // null differ, so there is no error until both sides hold the same code.
                if (flyScreenState.oneWayViewState.fromAirportSelected?.airportCode == flyScreenState.oneWayViewState.toAirportSelected?.airportCode) {
                    errorMessage1 = "Same airport"
                }

                // The other field of the pair gets the same message so both show the error state,
                // and both are cleared together.
                formField2 = (flightSearchMatches[0].first as SubPageFlightSearch).data.oneWayFlightSearchForm?.data?.flightLegViewData?.toAirportFormField // For setting the error color
                formField1?.errorMessage = errorMessage1
                formField2?.errorMessage = errorMessage1

                // Flipping to destination mode first means the next airportSelected call fills the
                // destination field.
                if (openDatePicker) {
                    lastAirportFieldClickedWasOriginOrDestination = 2

                    flyScreenState.fromAirportPickerVisible = false
                    flyScreenState.toAirportPickerVisible = true
                }
            } else if (lastAirportFieldClickedWasOriginOrDestination == 2) {
                formField1 = (flightSearchMatches[0].first as SubPageFlightSearch).data.oneWayFlightSearchForm?.data?.flightLegViewData?.toAirportFormField
                formField1?.placeholder = airport.airportName
                formField1?.label = airport.airportCode

                flyScreenState.oneWayViewState.toAirportSelected = airport

                if (flyScreenState.oneWayViewState.fromAirportSelected?.airportCode == flyScreenState.oneWayViewState.toAirportSelected?.airportCode) {
                    errorMessage1 = "Same airport"
                }

                formField2 = (flightSearchMatches[0].first as SubPageFlightSearch).data.oneWayFlightSearchForm?.data?.flightLegViewData?.fromAirportFormField
                formField1?.errorMessage = errorMessage1 // Setting the error color
                formField2?.errorMessage = errorMessage1

                if (openDatePicker) {
                    flyScreenState.toAirportPickerVisible = false
                    flyScreenState.datePickerVisible = true
                }
            }
        } else if (flyScreenState.tabSelected == 1) { // Round trip
            if (lastAirportFieldClickedWasOriginOrDestination == 1) {
                formField1 = ((flightSearchMatches[0].first as SubPageFlightSearch).data.roundTripFlightSearchForm?.data?.roundTripFlightLegViewData?.fromAirportFormField)
                formField1?.placeholder = airport.airportName
                formField1?.label = airport.airportCode

                flyScreenState.roundTripViewState.fromAirportSelected = airport

                if (flyScreenState.roundTripViewState.fromAirportSelected?.airportCode == flyScreenState.roundTripViewState.toAirportSelected?.airportCode) {
                    errorMessage1 = "Same airport"
                }

                formField2 = (flightSearchMatches[0].first as SubPageFlightSearch).data.roundTripFlightSearchForm?.data?.roundTripFlightLegViewData?.toAirportFormField // For setting the error color
                formField1?.errorMessage = errorMessage1
                formField2?.errorMessage = errorMessage1

                if (openDatePicker) {
                    lastAirportFieldClickedWasOriginOrDestination = 2

                    flyScreenState.fromAirportPickerVisible = false
                    flyScreenState.toAirportPickerVisible = true
                }
            } else if (lastAirportFieldClickedWasOriginOrDestination == 2) {
                formField1 = (flightSearchMatches[0].first as SubPageFlightSearch).data.roundTripFlightSearchForm?.data?.roundTripFlightLegViewData?.toAirportFormField
                formField1?.placeholder = airport.airportName
                formField1?.label = airport.airportCode

                flyScreenState.roundTripViewState.toAirportSelected = airport

                if (flyScreenState.roundTripViewState.fromAirportSelected?.airportCode == flyScreenState.roundTripViewState.toAirportSelected?.airportCode) {
                    errorMessage1 = "Same airport"
                }

                formField2 = (flightSearchMatches[0].first as SubPageFlightSearch).data.roundTripFlightSearchForm?.data?.roundTripFlightLegViewData?.fromAirportFormField
                formField1?.errorMessage = errorMessage1 // Setting the error color
                formField2?.errorMessage = errorMessage1

                if (openDatePicker) {
                    flyScreenState.toAirportPickerVisible = false
                    flyScreenState.datePickerVisible = true
                }
            }
        } else if (flyScreenState.tabSelected == 2) { // Multi-leg
            if (lastAirportFieldClickedWasOriginOrDestination == 1) {
                formField1 = ((flightSearchMatches[0].first as SubPageFlightSearch).data.multiLegFlightSearchForm?.data?.flightLegViewData!!.get(lastAirportFieldClickedLegNumber!!).fromAirportFormField)
                formField1?.placeholder = airport.airportName
                formField1?.label = airport.airportCode

                flyScreenState.multiLegViewState.legs[lastAirportFieldClickedLegNumber!!].fromAirportSelected = airport

                // Multi-leg compares the two selected objects with ==, which uses equals, rather
                // than comparing airport codes as the other tabs do.
                if (flyScreenState.multiLegViewState.legs[lastAirportFieldClickedLegNumber!!].fromAirportSelected == flyScreenState.multiLegViewState.legs[lastAirportFieldClickedLegNumber!!].toAirportSelected) {
                    errorMessage1 = "Same airport"
                }

                formField2 = (flightSearchMatches[0].first as SubPageFlightSearch).data.multiLegFlightSearchForm?.data?.flightLegViewData!!.get(lastAirportFieldClickedLegNumber!!).toAirportFormField // For setting the error color
                formField1?.errorMessage = errorMessage1
                formField2?.errorMessage = errorMessage1

                // The leg index is left unchanged, so the destination picked next goes to the same
                // leg.
                if (openDatePicker) {
                    lastAirportFieldClickedWasOriginOrDestination = 2

                    flyScreenState.fromAirportPickerVisible = false
                    flyScreenState.toAirportPickerVisible = true
                }
            } else if (lastAirportFieldClickedWasOriginOrDestination == 2) {
                formField1 = (flightSearchMatches[0].first as SubPageFlightSearch).data.multiLegFlightSearchForm?.data?.flightLegViewData!!.get(lastAirportFieldClickedLegNumber!!).toAirportFormField
                formField1?.placeholder = airport.airportName
                formField1?.label = airport.airportCode

                flyScreenState.multiLegViewState.legs[lastAirportFieldClickedLegNumber!!].toAirportSelected = airport

                if (flyScreenState.multiLegViewState.legs[lastAirportFieldClickedLegNumber!!].fromAirportSelected == flyScreenState.multiLegViewState.legs[lastAirportFieldClickedLegNumber!!].toAirportSelected) {
                    errorMessage1 = "Same airport"
                }

                formField2 = (flightSearchMatches[0].first as SubPageFlightSearch).data.multiLegFlightSearchForm?.data?.flightLegViewData!!.get(lastAirportFieldClickedLegNumber!!).fromAirportFormField
                formField1?.errorMessage = errorMessage1 // Setting the error color
                formField2?.errorMessage = errorMessage1

                if (openDatePicker) {
                    flyScreenState.toAirportPickerVisible = false
                    flyScreenState.datePickerVisible = true
                }
            }
        }

        // Run after the error messages are written, because its second pass reads them back from
        // the origin field.
        isReadyForSubmission()
    }

    /**
     * Recomputes currentFormReadyForSubmission for the current tab in two passes: first every
     * required value must be present, then a non-blank error message on an origin airport field
     * forces false. page_next relies on the first pass, because it dereferences these values with
     * !!.
     */
    fun isReadyForSubmission() {
        if (flyScreenState.tabSelected == 0) {
            // One-way needs both airports, a date, a time and at least one traveller; for example,
            // 0 people and 1 pet passes.
            flyScreenState.currentFormReadyForSubmission = flyScreenState.oneWayViewState.fromAirportSelected != null &&
                 flyScreenState.oneWayViewState.toAirportSelected != null &&
                 flyScreenState.oneWayViewState.dateSelected != null &&
                 flyScreenState.oneWayViewState.timeSelected != null &&
                 flyScreenState.oneWayViewState.totalPeopleSelected + flyScreenState.oneWayViewState.totalPetsSelected > 0 // People and pets must add up to at least 1
        } else if (flyScreenState.tabSelected == 1) {
            // Round trip checks dateSelected but not dateSelected2; dateSelected always sets both
            // together.
            flyScreenState.currentFormReadyForSubmission = flyScreenState.roundTripViewState.fromAirportSelected != null &&
                    flyScreenState.roundTripViewState.toAirportSelected != null &&
                    flyScreenState.roundTripViewState.dateSelected != null &&
                    flyScreenState.roundTripViewState.departTimeSelected != null &&
                    flyScreenState.roundTripViewState.returnTimeSelected != null &&
                    (flyScreenState.roundTripViewState.departTotalPeopleSelected + flyScreenState.roundTripViewState.departTotalPetsSelected > 0) && // Must have at least one depart person OR pet
                    (flyScreenState.roundTripViewState.returnTotalPeopleSelected + flyScreenState.roundTripViewState.returnTotalPetsSelected > 0) // Must have at least one return person OR pet
        } else if (flyScreenState.tabSelected == 2) {
            // An empty legs list counts as ready, because the isEmpty check comes first and all
            // also returns true on an empty list.
            flyScreenState.currentFormReadyForSubmission = flyScreenState.multiLegViewState.legs.isEmpty() || flyScreenState.multiLegViewState.legs.all { leg: OneWayViewState ->
                leg.fromAirportSelected != null &&
                        leg.toAirportSelected != null &&
                        leg.dateSelected != null &&
                        leg.timeSelected != null &&
                        leg.totalPeopleSelected + leg.totalPetsSelected > 0 // People and pets must add up to at least 1
            }
        }


        // Used for early form validation
        val flightSearchMatches = findSduiType("SubPageFlightSearch", baseState.list)
        // Unlike the pickers, this guards the lookup, so it is a no-op when the page has no
        // SubPageFlightSearch yet.
        if (flightSearchMatches.getOrNull(0) != null) {
            var formField: InputFieldSubModel? = null

            if (flyScreenState.tabSelected == 0) {
                formField = (flightSearchMatches[0].first as SubPageFlightSearch).data.oneWayFlightSearchForm?.data?.flightLegViewData?.fromAirportFormField

                // Only the origin field is read, because airportSelected writes the same-airport
                // message to both fields of a pair.
                if (formField?.errorMessage.isNullOrBlank().not()) {
                    flyScreenState.currentFormReadyForSubmission = false
                }
            } else if (flyScreenState.tabSelected == 1) {
                formField = (flightSearchMatches[0].first as SubPageFlightSearch).data.roundTripFlightSearchForm?.data?.roundTripFlightLegViewData?.fromAirportFormField

                if (formField?.errorMessage.isNullOrBlank().not()) {
                    flyScreenState.currentFormReadyForSubmission = false
                }
            } else if (flyScreenState.tabSelected == 2) {
                // True when any multi-leg leg's origin field has a non-blank message. A null
                // result, from a missing form or list, leaves the flag as the first pass set it.
                if ((flightSearchMatches[0].first as SubPageFlightSearch).data.multiLegFlightSearchForm?.data?.flightLegViewData?.any { leg: SubPageFlightSearch.ThisElementData.FlightLegViewData ->
                        leg.fromAirportFormField?.errorMessage?.isNotBlank()!! } == true) {
                    flyScreenState.currentFormReadyForSubmission = false
                }
            }
        }
    }
}

/**
 * Scans the page's top-level elements for those whose type string equals type. It unwraps one
 * ContainerEmpty level and pairs each match with its top-level index. For example, a list of [X,
 * ContainerEmpty wrapping a SubPageFlightSearch] gives one pair: that SubPageFlightSearch and
 * index 1. The index is the wrapper's position, not a position inside it.
 */
fun findSduiType(type: String, list: SnapshotStateList<Element>): ArrayList<Pair<Element, Int>> {
    val listOfElements = ArrayList<Pair<Element, Int>>()
    list.forEachIndexed { index, element ->
        if (element.type == "ContainerEmpty") {
            val container = element as ContainerEmpty
            if (container.data.element.type == type) {
                // The returned element is the inner one, so callers can cast it straight to the
                // type they searched for.
                listOfElements.add(Pair(container.data.element, index))
            }
        } else if (element.type == type) {
            listOfElements.add(Pair(element, index))
        }
    }
    return listOfElements
}

/**
 * The backend expects a full date-time, so the date is paired with the current wall-clock time of
 * the default zone. For example, a date read at 09:15:42 formats as that date followed by
 * "T09:15:42".
 */
fun LocalDate.toBackend(): String {
    val localDateTime: LocalDateTime = LocalDateTime.of(this, LocalTime.now())
    val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
    return localDateTime.format(formatter)
}

/**
 * Mirror of the date version: the time is placed on today's date, so the date part changes with
 * the day the request is built.
 */
fun LocalTime.toBackend(): String {
    // Formats with a literal T and no zone or fraction, for example "T14:05:00" after the date.
    val localDateTime: LocalDateTime = LocalDateTime.of(LocalDate.now(), this)
    val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
    return localDateTime.format(formatter)
}

/**
 * Two-digit year: for example, the 3rd of March in a year ending in 25 becomes "03/03/25".
 */
fun LocalDate.toFrontend(): String {
    val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("MM/dd/yy")
    return format(formatter)
}

/**
 * 12-hour clock with a zero-padded hour; the AM/PM text comes from the default locale.
 */
fun LocalTime.toFrontend(): String {
    val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("hh:mm a")
    return format(formatter)
}
