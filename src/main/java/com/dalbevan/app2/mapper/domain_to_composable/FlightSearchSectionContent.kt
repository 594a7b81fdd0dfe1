/*
 * Draws the flight-search form section from a SubPageFlightSearch page structure, choosing a
 * layout by an integer booking type. Type 0 draws one single-leg picker, type 1 draws a round-trip
 * picker, and type 2 draws a picker for each multi-leg entry except the last, followed by an
 * add-leg button. Every label, placeholder, error flag and icon is read through safe calls and
 * defaults to an empty string or false, so missing form data gives blank fields instead of a
 * crash. Clicks, leg removal and leg addition go to action objects built around the optional
 * FlyScreenViewModel; the removal and addition actions also get the page structure.
 */
package com.dalbevan.app2.mapper.domain_to_composable

import androidx.compose.runtime.Composable
import com.dalbevan.app2.models.domain.element.SubPageFlightSearch
import com.dalbevan.app2.screens.loggedin.fly.FlyScreenViewModel
import com.dalbevan.electra.composables.AtomTextIconLeading_button

/**
 * Holds only its three constructor inputs and no mutable state, so each call to invoke reads
 * pageStructure afresh and shows whatever that object holds when the composition runs.
 */
class FlightSearchSectionContent(
    private val bookingType: Int,
    private val pageStructure: SubPageFlightSearch,
    private val flyScreenVM: FlyScreenViewModel?
) {
    @Composable
    operator fun invoke() {
        // Only 0, 1 and 2 render anything; any other value, such as 3 or -1, reaches the empty
        // else branch and the section emits nothing.
        when(bookingType) {
            0 -> {
                // If the one-way form or its data is null, pickerOwDetail is null, every value
                // below becomes "" or false, and the picker is still drawn with blank fields.
                val pickerOwDetail = pageStructure.data.oneWayFlightSearchForm?.data?.flightLegViewData
                // from airport
                val fromAirport = pickerOwDetail?.fromAirportFormField?.label.orEmpty()
                // Each field contributes a label and a placeholder, passed separately; the
                // placeholder goes to the picker's text parameter, for example fromText.
                val fromAirportPlaceholder =  pickerOwDetail?.fromAirportFormField?.placeholder.orEmpty()
                // A missing field or flag defaults to false, so no error state shows unless the
                // data explicitly sets it; the matching message defaults to "".
                val fromAirportIsError =  pickerOwDetail?.fromAirportFormField?.isError ?: false
                val fromAirportErrorText =  pickerOwDetail?.fromAirportFormField?.errorMessage.orEmpty()
                // image
                val img1Url = pickerOwDetail?.image?.url.orEmpty()
                // This is the leg-level icon passed as middleOfFromToImageUrl/Tint, separate from
                // the trailing icons that belong to individual fields.
                val img1Tint = pickerOwDetail?.image?.tintColor.orEmpty()
                // to airport
                val toAirport = pickerOwDetail?.toAirportFormField?.label.orEmpty()
                val toAirportPlaceholder =  pickerOwDetail?.toAirportFormField?.placeholder.orEmpty()
                // Same label, placeholder, error-flag and message quartet as the from-airport
                // field, so both airport fields can show errors independently.
                val toAirportIsError =  pickerOwDetail?.toAirportFormField?.isError ?: false
                val toAirportErrorText =  pickerOwDetail?.toAirportFormField?.errorMessage.orEmpty()
                // depart date
                val dpDateLabel = pickerOwDetail?.departDateFormField?.label.orEmpty()
                val dpDatePlaceholder = pickerOwDetail?.departDateFormField?.placeholder.orEmpty()
                // For the depart date, only the label, placeholder and error message are read from
                // the field.
                val dpDateErrorText = pickerOwDetail?.departDateFormField?.errorMessage.orEmpty()
                // trailing image
                val dpDateTrailingUrl =  pickerOwDetail?.departDateFormField?.trailingCTA?.image?.url.orEmpty()
                // Each trailing icon is read as a URL and tint string pair from the field's
                // trailingCTA; a null CTA or image leaves both empty.
                val dpDateTrailingTint =  pickerOwDetail?.departDateFormField?.trailingCTA?.image?.tintColor.orEmpty()
                // depart time
                val dpTimeLabel = pickerOwDetail?.departTimeFormField?.label.orEmpty()
                val dpTimePlaceholder = pickerOwDetail?.departTimeFormField?.placeholder.orEmpty()
                val dpTimeIsError = pickerOwDetail?.departTimeFormField?.isError ?: false
                // The depart time is the only field in this branch, besides the two airport
                // fields, that passes an error flag.
                val dpTimeErrorText = pickerOwDetail?.departTimeFormField?.errorMessage.orEmpty()
                // trailing image
                val dpImageUrl =  pickerOwDetail?.departTimeFormField?.trailingCTA?.image?.url.orEmpty()
                val dpImageTint =  pickerOwDetail?.departTimeFormField?.trailingCTA?.image?.tintColor.orEmpty()
                //  pax type
                val paxTypeLabel = pickerOwDetail?.passengerFormField?.label.orEmpty()
                // The passenger field carries a label, placeholder and trailing icon but no error
                // values.
                val paxTypePlaceholder = pickerOwDetail?.passengerFormField?.placeholder.orEmpty()
                // trailing image
                val paxImageUrl = pickerOwDetail?.passengerFormField?.trailingCTA?.image?.url.orEmpty()
                val paxImageTint =  pickerOwDetail?.passengerFormField?.trailingCTA?.image?.tintColor.orEmpty()

                // The one-way picker always uses leg 0, is never removable and has no remove
                // event; its clicks go to OneWayPickerClickAction built with the possibly null
                // view model.
                SingleLegPickerForOneWayOrMultiLeg(
                    leg = 0,
                    fromLabel = fromAirport,
                    fromText = fromAirportPlaceholder,
                    fromError = fromAirportIsError,
                    fromErrorText = fromAirportErrorText,
                    middleOfFromToImageUrl = img1Url,
                    middleOfFromToImageTint = img1Tint,
                    toLabel = toAirport,
                    toText = toAirportPlaceholder,
                    toError = toAirportIsError,
                    toErrorText = toAirportErrorText,
                    dateLabel = dpDateLabel,
                    dateText = dpDatePlaceholder,
                    dateErrorText = dpDateErrorText,
                    dateImageUrl = dpDateTrailingUrl,
                    dateImageTint = dpDateTrailingTint,
                    timeLabel = dpTimeLabel,
                    timeText = dpTimePlaceholder,
                    timeError = dpTimeIsError,
                    timeErrorText = dpTimeErrorText,
                    timeImageUrl = dpImageUrl,
                    timeImageTint = dpImageTint,
                    passengerLabel = paxTypeLabel,
                    passengerText = paxTypePlaceholder,
                    passengerImageUrl = paxImageUrl,
                    passengerImageTint = paxImageTint,
                    clickEvent = OneWayPickerClickAction(flyScreenVM),
                    removable = false,
                    removeEvent = null
                )
            }
            // The round-trip branch reads roundTripFlightLegViewData rather than the
            // flightLegViewData used by the one-way and multi-leg branches.
            1 -> {
                val pickerRtDetail = pageStructure.data.roundTripFlightSearchForm?.data?.roundTripFlightLegViewData

                    //from airport code
                    val fromAirport = pickerRtDetail?.fromAirportFormField?.label.orEmpty()
                    // As in branch 0, a null form or data leaves every value below empty or false,
                    // and the round-trip picker still renders.
                    val fromAirportPlaceholder = pickerRtDetail?.fromAirportFormField?.placeholder.orEmpty()
                    val fromAirportIsError = pickerRtDetail?.fromAirportFormField?.isError ?: false
                    val fromAirportErrorText = pickerRtDetail?.fromAirportFormField?.errorMessage.orEmpty()
                    //image
                    val img1Url = pickerRtDetail?.image?.url.orEmpty()
                    val img1Tint = pickerRtDetail?.image?.tintColor.orEmpty()
                    //to airport
                    val toAirport = pickerRtDetail?.toAirportFormField?.label.orEmpty()
                    val toAirportPlaceholder = pickerRtDetail?.toAirportFormField?.placeholder.orEmpty()
                    val toAirportIsError = pickerRtDetail?.toAirportFormField?.isError ?: false
                    val toAirportErrorText = pickerRtDetail?.toAirportFormField?.errorMessage.orEmpty()
                    //date range
                    val dateRangeLabel = pickerRtDetail?.dateRangeFormField?.label.orEmpty()
                    // A single date-range field stands for both dates; it supplies the picker's
                    // one dateLabel and dateText.
                    val dateRangePlaceholder = pickerRtDetail?.dateRangeFormField?.placeholder.orEmpty()
                    // trailing image
                    val dateRangeImage1 = pickerRtDetail?.dateRangeFormField?.trailingCTA?.image?.url.orEmpty()
                    // The URL lands in dateRangeImage1 and the tint in dateRangeImage2; the same
                    // numbering holds for the depart-time, passenger and return values below.
                    val dateRangeImage2 = pickerRtDetail?.dateRangeFormField?.trailingCTA?.image?.tintColor.orEmpty()
                    // depart time
                    val departTimeLabel = pickerRtDetail?.departTimeFormField?.label.orEmpty()
                    val departTimePlaceholder = pickerRtDetail?.departTimeFormField?.placeholder.orEmpty()
                    val departTimeIsError = pickerRtDetail?.departTimeFormField?.isError ?: false
                    // The depart time is the only time field in this branch that reads an error
                    // flag and message.
                    val departTimeErrorMsg = pickerRtDetail?.departTimeFormField?.errorMessage.orEmpty()
                    // trailing image
                    val departTimeImage1 = pickerRtDetail?.departTimeFormField?.trailingCTA?.image?.url.orEmpty()
                    val departTimeImage2 = pickerRtDetail?.departTimeFormField?.trailingCTA?.image?.tintColor.orEmpty()
                    //depart pax type
                    val departPaxTypeLabel = pickerRtDetail?.departPassengersFormField?.label.orEmpty()
                    // Depart passengers and the return fields below read only label, placeholder
                    // and trailing icon, so none of them can show an error.
                    val departPaxTypePlaceholder = pickerRtDetail?.departPassengersFormField?.placeholder.orEmpty()
                    val departPaxImage1 = pickerRtDetail?.departPassengersFormField?.trailingCTA?.image?.url.orEmpty()
                    val departPaxImage2 = pickerRtDetail?.departPassengersFormField?.trailingCTA?.image?.tintColor.orEmpty()
                    //return time
                    val returnTimeLabel = pickerRtDetail?.returnTimeFormField?.label.orEmpty()
                    // Return time values feed the time2 parameters, while depart time feeds time1;
                    // the same split applies to passenger1 and passenger2.
                    val returnTimePlaceholder = pickerRtDetail?.returnTimeFormField?.placeholder.orEmpty()
                    val returnTimeImg1 = pickerRtDetail?.returnTimeFormField?.trailingCTA?.image?.url.orEmpty()
                    val returnTimeImg2 = pickerRtDetail?.returnTimeFormField?.trailingCTA?.image?.tintColor.orEmpty()
                    //return pax type
                    val returnPaxLabel = pickerRtDetail?.returnPassengersFormField?.label.orEmpty()
                    val returnPaxPlaceholder = pickerRtDetail?.returnPassengersFormField?.placeholder.orEmpty()
                    val returnPaxTypeImg1 = pickerRtDetail?.returnPassengersFormField?.trailingCTA?.image?.url.orEmpty()
                    val returnPaxTypeImg2 = pickerRtDetail?.returnPassengersFormField?.trailingCTA?.image?.tintColor.orEmpty()

                // Unlike the single-leg picker, this call takes no leg index or remove event; all
                // its clicks go to one RoundTripPickerClickAction.
                RoundTripPicker(
                        fromLabel = fromAirport,
                        fromText = fromAirportPlaceholder,
                        fromError = fromAirportIsError,
                        fromErrorText = fromAirportErrorText,
                        middleOfFromToImageUrl = img1Url,
                        middleOfFromToImageTint = img1Tint,
                        toLabel = toAirport,
                        toText = toAirportPlaceholder,
                        toError = toAirportIsError,
                        toErrorText = toAirportErrorText,
                        dateLabel = dateRangeLabel,
                        dateText = dateRangePlaceholder,
                        dateImageUrl = dateRangeImage1,
                        dateImageTint = dateRangeImage2,
                        time1Label = departTimeLabel,
                        time1Text = departTimePlaceholder,
                        time1Error = departTimeIsError,
                        time1ErrorText = departTimeErrorMsg,
                        time1ImageUrl = departTimeImage1,
                        time1ImageTint = departTimeImage2,
                        passenger1Label = departPaxTypeLabel,
                        passenger1Text = departPaxTypePlaceholder,
                        passenger1ImageUrl = departPaxImage1,
                        passenger1ImageTint = departPaxImage2,
                        time2Label = returnTimeLabel,
                        time2Text = returnTimePlaceholder,
                        time2ImageUrl = returnTimeImg1,
                        time2ImageTint = returnTimeImg2,
                        passenger2Label = returnPaxLabel,
                        passenger2Text = returnPaxPlaceholder,
                        passenger2ImageUrl = returnPaxTypeImg1,
                        passenger2ImageTint = returnPaxTypeImg2,
                        clickEvent = RoundTripPickerClickAction(flyScreenVM)
                    )
            }
            // Multi-leg renders a variable number of pickers from a list and then decides whether
            // to show the add-leg button.
            2 -> {
                // A null form, data or list leaves pickerMLDetails null, and the safe call on
                // forEachIndexed then renders no pickers.
                val pickerMLDetails = pageStructure.data.multiLegFlightSearchForm?.data?.flightLegViewData
                // the last leg is not rendered as a picker
                pickerMLDetails?.forEachIndexed { index, it ->
                    if (index != pickerMLDetails.size - 1) {
                        // With three entries, size - 1 is 2, so indices 0 and 1 get pickers and
                        // index 2 is skipped; a one-entry list renders no picker.
                        val fromAirport = it.fromAirportFormField?.label.orEmpty()
                        val fromAirportPlaceholder = it.fromAirportFormField?.placeholder.orEmpty()
                        val fromAirportIsError = it.fromAirportFormField?.isError ?: false
                        val fromAirportErrorText = it.fromAirportFormField?.errorMessage.orEmpty()

                        // Values come from the non-null element it, so safe calls are only needed
                        // from the field level down.
                        val img1Url = it.image?.url.orEmpty()
                        val img1Tint = it.image?.tintColor.orEmpty()

                        val toAirport = it.toAirportFormField?.label.orEmpty()
                        val toAirportPlaceholder = it.toAirportFormField?.placeholder.orEmpty()
                        val toAirportIsError = it.toAirportFormField?.isError ?: false
                        val toAirportErrorText = it.toAirportFormField?.errorMessage.orEmpty()

                        // Each rendered leg reads exactly the same fields as the one-way branch
                        // and passes them to the same composable.
                        val dpDateLabel = it.departDateFormField?.label.orEmpty()
                        val dpDatePlaceholder = it.departDateFormField?.placeholder.orEmpty()
                        val dpDateErrorText = it.departDateFormField?.errorMessage.orEmpty()
                        // trailing image
                        val dpDateTrailingUrl =  it.departDateFormField?.trailingCTA?.image?.url.orEmpty()
                        val dpDateTrailingTint =  it.departDateFormField?.trailingCTA?.image?.tintColor.orEmpty()

                        val dpTimeLabel = it.departTimeFormField?.label.orEmpty()
                        val dpTimePlaceholder = it.departTimeFormField?.placeholder.orEmpty()
                        val dpTimeIsError = it.departTimeFormField?.isError ?: false
                        // As in branch 0, the depart-date field passes only an error message,
                        // while the depart-time field passes both a flag and a message.
                        val dpTimeErrorText = it.departTimeFormField?.errorMessage.orEmpty()
                        // trailing image
                        val dpImageUrl =  it.departTimeFormField?.trailingCTA?.image?.url.orEmpty()
                        val dpImageTint =  it.departTimeFormField?.trailingCTA?.image?.tintColor.orEmpty()

                        val paxTypeLabel = it.passengerFormField?.label.orEmpty()
                        val paxTypePlaceholder = it.passengerFormField?.placeholder.orEmpty()
                        // trailing image
                        val paxImageUrl = it.passengerFormField?.trailingCTA?.image?.url.orEmpty()
                        val paxImageTint =  it.passengerFormField?.trailingCTA?.image?.tintColor.orEmpty()

                        // The index is the leg's position in the full list, so
                        // RemoveLegAction refers to that same entry in pageStructure. Only
                        // legs after the first show the icon.
                        SingleLegPickerForOneWayOrMultiLeg(
                            leg = index,
                            fromLabel = fromAirport,
                            fromText = fromAirportPlaceholder,
                            fromError = fromAirportIsError,
                            fromErrorText = fromAirportErrorText,
                            middleOfFromToImageUrl = img1Url,
                            middleOfFromToImageTint = img1Tint,
                            toLabel = toAirport,
                            toText = toAirportPlaceholder,
                            toError = toAirportIsError,
                            toErrorText = toAirportErrorText,
                            dateLabel = dpDateLabel,
                            dateText = dpDatePlaceholder,
                            dateErrorText = dpDateErrorText,
                            dateImageUrl = dpDateTrailingUrl,
                            dateImageTint = dpDateTrailingTint,
                            timeLabel = dpTimeLabel,
                            timeText = dpTimePlaceholder,
                            timeError = dpTimeIsError,
                            timeErrorText = dpTimeErrorText,
                            timeImageUrl = dpImageUrl,
                            timeImageTint = dpImageTint,
                            passengerLabel = paxTypeLabel,
                            passengerText = paxTypePlaceholder,
                            passengerImageUrl = paxImageUrl,
                            passengerImageTint = paxImageTint,
                            clickEvent = MultiLegPickerClickAction(flyScreenVM),
                            removable = index > 0,
                            removeEvent = RemoveLegAction(
                                index = index,
                                pageStructure,
                                flyScreenVM
                            )
                        )
                    }

                }
                // button multi-leg
                val multiLegForm = pageStructure.data.multiLegFlightSearchForm
                // A missing button does not hide it; the title and icon then fall back to empty
                // strings, and AddFlightLegAction gets the null button.
                val pickerMLButton = multiLegForm?.data?.button
                // A missing multi-leg form, form data or leg list counts as zero legs. The loop
                // above also tolerates a null list.
                val data = multiLegForm?.data?.flightLegViewData?.size ?: 0
                // The count includes the skipped last entry, so with 6 entries, 5 pickers plus the
                // button show; with 7 or more, the button is hidden. A missing list counts as 0
                // legs, so the button is shown.
                if (data<7){
                    // The leading icon is passed as a (URL, tint) Pair. The click goes to
                    // AddFlightLegAction, which receives the view model, the page structure and
                    // the possibly null button.
                    AtomTextIconLeading_button(
                        label = pickerMLButton?.title.orEmpty(),
                        action = AddFlightLegAction(
                            flyScreenVM = flyScreenVM,
                            pageStructure = pageStructure,
                            button = pickerMLButton
                        ),
                        leadingIcon = Pair(
                            pickerMLButton?.image?.url.orEmpty(), pickerMLButton?.image?.tintColor.orEmpty()
                        )
                    )
                }
            }
            else -> { }
        }
    }
}
