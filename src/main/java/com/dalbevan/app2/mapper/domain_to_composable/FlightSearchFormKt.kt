/*
 * Builds the Compose views for a flight search screen: a sheet that picks passenger and pet
 * counts, a round-trip card, a single-leg card for one-way or multi-leg trips, and a section
 * wrapper that picks its title by id. The passenger sheet edits stepper values on the page model
 * in place. Its confirm button turns the two counts into an action string for the bottom sheet
 * view model. The two leg cards are stateless: every label, text, icon and error arrives as a
 * plain string, and every tap leaves through clickEvent as a string key. Each card keeps only its
 * remembered click lambdas, and the wrapper keeps a remembered selection flag.
 */
package com.dalbevan.app2.mapper.domain_to_composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import com.dalbevan.app2.models.domain.element.SubPageFlightSearch
import com.dalbevan.app2.models.domain.element.SubPagePassengerPicker
import com.dalbevan.app2.screens.loggedin.fly.FlyScreenViewModel
import com.dalbevan.app2.screens.loggedin.fly.PassengerPickerBottomSheetViewModel
import com.dalbevan.electra.composables.AtomButtonPrimary
import com.dalbevan.electra.composables.AtomFakeInputFieldButton
import com.dalbevan.electra.composables.AtomStepperMinus
import com.dalbevan.electra.composables.AtomStepperPlus
import com.dalbevan.electra.composables.ImageByUrl
import com.dalbevan.electra.composables.ImageDataClass
import com.dalbevan.electra.composables.SectionIconAndTextAndPageContent
import com.dalbevan.electra.composables.Spacer4
import com.dalbevan.electra.composables.Spacer8
import com.dalbevan.electra.composables.Spacer40
import com.dalbevan.electra.composables.WUDivider
import com.dalbevan.electra.theme.LocalAmbientDalbeVanColors
import com.dalbevan.electra.theme.WUTypography

/**
 * Shows a title, a subtitle and two stepper rows, one for passengers and one for pets, then a
 * confirm button. Each stepper writes straight into its item's defaultValue, so the count lives in
 * the page model and not in Compose state. The button reports both counts to the sheet's view
 * model as one action string. The passenger item, the pet item and both steppers must be non-null,
 * or the non-null assertions below throw while the sheet is drawn.
 */
@Composable
fun BuildSubPagePassengerPicker(pageStructure: SubPagePassengerPicker, pageViewModel: ViewModel) {
    // Missing items are allowed up to this point. The image and title lookups below fall back to
    // empty strings.
    val passengerListItem = pageStructure.data.passengerListItem?.data
    val petListItem = pageStructure.data.petListItem?.data
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            pageStructure.data.title ?: "",
            modifier = Modifier.padding(start = 0.dp),
            color = LocalAmbientDalbeVanColors.current.textOrIcon_c18,
            style = WUTypography.h2_a
        )
        Spacer4()
        Text(
            pageStructure.data.subtitle ?: "",
            modifier = Modifier.padding(start = 0.dp),
            color = LocalAmbientDalbeVanColors.current.textOrIcon_c6,
            textAlign = TextAlign.Center,
            style = WUTypography.body1_a
        )
        // Passenger row: icon, title, a flexible gap, then the minus, count and plus controls.
        Row(
            Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            ImageByUrl(
                passengerListItem?.image?.url ?: "",
                Modifier.size(48.dp),
                tintColor = passengerListItem?.image?.tintColor ?: ""
            )
            Spacer(Modifier.width(4.dp))
            Text(passengerListItem?.title ?: "")
            // The filled weight takes all width left in the row, which pushes the stepper controls
            // to the end edge.
            Spacer(Modifier.weight(1f, true))

            // Throws if the passenger item or its stepper is null. After this line the compiler
            // smart-casts both as non-null, so the lines that follow use them without safe calls.
            val value = passengerListItem?.stepper?.defaultValue!!
            // Minus is enabled only above the minimum. It reads value, the number captured at this
            // composition. With minValue 1 and a count of 1, minus is disabled; at 2 a tap sets
            // the count to 1.
            AtomStepperMinus(
                enable = value > passengerListItem.stepper.minValue,
                onClick = {
                    passengerListItem.stepper.defaultValue = passengerListItem.stepper.defaultValue - 1
                }
            )
            Text(passengerListItem.stepper.defaultValue.toString())
            // Plus reads the live field and is enabled only below the maximum. With maxValue 9 and
            // a count of 9 it is disabled, so the count stays between min and max as long as it
            // starts inside that range.
            AtomStepperPlus(
                enable = passengerListItem.stepper.defaultValue < passengerListItem.stepper.maxValue,
                onClick = {
                    passengerListItem.stepper.defaultValue = passengerListItem.stepper.defaultValue + 1
                }
            )
        }
        WUDivider()
        // Pet row: the same layout and stepper rules as the passenger row, driven by the pet item.
        Row(
            Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            ImageByUrl(
                petListItem?.image?.url ?: "",
                Modifier.size(48.dp),
                tintColor = petListItem?.image?.tintColor ?: ""
            )
            Spacer(Modifier.width(4.dp))
            Text(petListItem?.title ?: "")
            Spacer(Modifier.weight(1f, true))

            // Throws if the pet item or its stepper is null. Unlike the passenger line, the
            // assertion sits on the stepper, not on the value.
            val value = petListItem?.stepper!!.defaultValue
            AtomStepperMinus(
                enable = value > petListItem.stepper.minValue,
                onClick = { petListItem.stepper.defaultValue = petListItem.stepper.defaultValue - 1 }
            )
            Text(petListItem.stepper.defaultValue.toString())
            AtomStepperPlus(
                enable = petListItem.stepper.defaultValue < petListItem.stepper.maxValue,
                onClick = { petListItem.stepper.defaultValue = petListItem.stepper.defaultValue + 1 }
            )
        }
        WUDivider()
        // Leaves fixed space between the last divider and the confirm button.
        Spacer40()

        // Casts pageViewModel to the bottom sheet view model, so any other ViewModel type throws
        // on tap. The action string holds both counts read at tap time: 2 passengers and 1 pet
        // give "confirm_2-1".
        AtomButtonPrimary(
            text = pageStructure.data.button?.title ?: "",
            onClick = {
                (pageViewModel as PassengerPickerBottomSheetViewModel).screenLevelActionEvent(
                    "confirm_${passengerListItem?.stepper!!.defaultValue}-${petListItem?.stepper!!.defaultValue}",
                    null
                )
            })

    }
}

/**
 * Draws a round trip as one card. The from and to fields share a row with an icon between them.
 * The date field sits alone in the next row. Then come one row for the outbound time and
 * passengers and one row for the return time and passengers. Each field is a fake input button
 * that only reports taps through clickEvent; the caller supplies all text and error state.
 */
@Composable
fun RoundTripPicker(
    fromLabel: String,
    fromText: String,
    fromError: Boolean,
    fromErrorText: String,

    middleOfFromToImageUrl: String,
    middleOfFromToImageTint: String,

    toLabel: String,
    toText: String,
    toError: Boolean,
    toErrorText: String,

    dateLabel: String,
    dateText: String,
    dateImageUrl: String,
    dateImageTint: String,

    time1Label: String,
    time1Text: String,
    time1Error: Boolean,
    time1ErrorText: String,
    time1ImageUrl: String,
    time1ImageTint: String,
    passenger1Label: String,
    passenger1Text: String,
    passenger1ImageUrl: String,
    passenger1ImageTint: String,
    time2Label: String,
    time2Text: String,
    time2ImageUrl: String,
    time2ImageTint: String,
    passenger2Label: String,
    passenger2Text: String,
    passenger2ImageUrl: String,
    passenger2ImageTint: String,
    clickEvent: (s: String) -> Unit
) {
    Card(
        Modifier
            .padding(16.dp)
            .fillMaxWidth()
    ) {

        Column(modifier = Modifier.padding(16.dp), horizontalAlignment = Alignment.Start) {
            Row(verticalAlignment = Alignment.Top) {
                // The from and to columns both take weight 1, so they split the width left after
                // the middle icon and its two 8 dp gaps.
                Column(modifier = Modifier.weight(1f, true)) {
                    // A blank label adds 8 dp above the field. This applies the same way to every
                    // field in this card.
                    if (fromLabel.isBlank()) Spacer8()
                    // Each field gets a remembered click action that is rebuilt only when
                    // clickEvent changes. Taps report the leg's key: "from_0", "to_0", "date_0",
                    // "time_0", "passenger_0", "time_1" or "passenger_1".
                    val fromLabelClick = remember(clickEvent) { RoundTripPickerFromClick(clickEvent) }
                    // Shows an error when the flag is set or the error text is not blank. With
                    // fromError false and fromErrorText "Required", the field still shows as an
                    // error.
                    AtomFakeInputFieldButton(
                        modifier = Modifier.fillMaxWidth(),
                        clickEvent = fromLabelClick,
                        label = fromLabel,
                        text = fromText,
                        isError = fromError || fromErrorText.isBlank().not(),
                        errorText = fromErrorText,
                    )
                }

                Spacer(Modifier.width(8.dp))
                Column {
                    // Pushes the 24 dp middle icon down 20 dp so it lines up with the fields
                    // instead of their top edge.
                    Spacer(Modifier.height(20.dp))
                    ImageByUrl(
                        url = middleOfFromToImageUrl,
                        modifier = Modifier.size(24.dp),
                        tintColor = middleOfFromToImageTint
                    )
                }

                Spacer(Modifier.width(8.dp))
                Column(modifier = Modifier.weight(1f, true)) {
                    if (toLabel.isBlank()) Spacer8()
                    val toLabelClick = remember(clickEvent) { RoundTripPickerToClick(clickEvent) }
                    AtomFakeInputFieldButton(
                        modifier = Modifier.fillMaxWidth(),
                        clickEvent = toLabelClick,
                        label = toLabel,
                        text = toText,
                        isError = toError || toErrorText.isBlank().not(),
                        errorText = toErrorText,
                    )
                }
            }

            Row(verticalAlignment = Alignment.Top) {
                Column(modifier = Modifier.weight(1f, true)) {
                    if (dateLabel.isBlank()) Spacer8()
                    val dateLabelClick = remember(clickEvent) { RoundTripPickerDateClick(clickEvent) }
                    // The date field never shows an error here; this card takes no date error
                    // input.
                    AtomFakeInputFieldButton(
                        modifier = Modifier.fillMaxWidth(),
                        clickEvent = dateLabelClick,
                        label = dateLabel,
                        text = dateText,
                        imageUrl = dateImageUrl,
                        imageTint = dateImageTint,
                        isError = false,
                        errorText = "",
                    )
                }
            }

            Row(verticalAlignment = Alignment.Top) {
                Column(modifier = Modifier.weight(1f, true)) {
                    if (time1Label.isBlank()) Spacer8()
                    val time1LabelClick = remember(clickEvent) { RoundTripPickerTimeClick(clickEvent) }
                    // Shows the time icon only while the label or the text is blank. With label
                    // "Time" and text "10:30" no icon is passed; with an empty text, time1ImageUrl
                    // is shown.
                    AtomFakeInputFieldButton(
                        modifier = Modifier.fillMaxWidth(),
                        clickEvent = time1LabelClick,
                        label = time1Label,
                        text = time1Text,
                        imageUrl = if (time1Label.isBlank() || time1Text.isBlank()) time1ImageUrl else null,
                        imageTint = time1ImageTint,
                        isError = time1Error || time1ErrorText.isBlank().not(),
                        errorText = time1ErrorText,
                    )
                }

                // A 24 dp column with gaps like the from/to row, so the time and passenger fields
                // split the width the same way as the fields above.
                Spacer(Modifier.width(8.dp))
                Column {
                    Spacer(Modifier.height(16.dp))
                    // Reuses the middle icon's tint because this card takes no tint of its own for
                    // this spot.
                    ImageByUrl(
                        url = "",
                        modifier = Modifier.size(24.dp),
                        tintColor = middleOfFromToImageTint
                    )
                }

                Spacer(Modifier.width(8.dp))
                Column(modifier = Modifier.weight(1f, true)) {
                    if (passenger1Label.isBlank()) Spacer8()
                    val passenger1LabelClick =
                        remember(clickEvent) { RoundTripPickerPassengerClick(clickEvent) }
                    AtomFakeInputFieldButton(
                        modifier = Modifier.fillMaxWidth(),
                        clickEvent = passenger1LabelClick,
                        label = passenger1Label,
                        text = passenger1Text,
                        imageUrl = passenger1ImageUrl,
                        imageTint = passenger1ImageTint,
                        isError = false,
                        errorText = "",
                    )
                }
            }

            // The return row repeats the outbound row's layout. Its time field never shows an
            // error, even though the same icon rule applies.
            Row(verticalAlignment = Alignment.Top) {
                Column(modifier = Modifier.weight(1f, true)) {
                    if (time2Label.isBlank()) Spacer8()
                    val time2LabelClick = remember(clickEvent) { RoundTripPickerReturnTimeClick(clickEvent) }
                    AtomFakeInputFieldButton(
                        modifier = Modifier.fillMaxWidth(),
                        clickEvent = time2LabelClick,
                        label = time2Label,
                        text = time2Text,
                        imageUrl = if (time2Label.isBlank() || time2Text.isBlank()) time2ImageUrl else null,
                        imageTint = time2ImageTint,
                        isError = false,
                        errorText = "",
                    )
                }

                Spacer(Modifier.width(8.dp))
                Column {
                    Spacer(Modifier.height(16.dp))
                    ImageByUrl(
                        url = "",
                        modifier = Modifier.size(24.dp),
                        tintColor = middleOfFromToImageTint
                    )
                }

                Spacer(Modifier.width(8.dp))
                Column(modifier = Modifier.weight(1f, true)) {
                    if (passenger2Label.isBlank()) Spacer8()
                    val passenger2LabelClick =
                        remember(clickEvent) { RoundTripPickerReturnPassengerClick(clickEvent) }
                    AtomFakeInputFieldButton(
                        modifier = Modifier.fillMaxWidth(),
                        clickEvent = passenger2LabelClick,
                        label = passenger2Label,
                        text = passenger2Text,
                        imageUrl = passenger2ImageUrl,
                        imageTint = passenger2ImageTint,
                        isError = false,
                        errorText = "",
                    )
                }
            }

        }
    }
}

/**
 * Draws one leg of a one-way or multi-leg trip as a card. The leg index goes into every click key,
 * so one clickEvent can serve many cards. When removable is true, a close icon sits in the top end
 * corner and the content moves down to leave room for it.
 */
@Composable
fun SingleLegPickerForOneWayOrMultiLeg(
    leg: Int,
    fromLabel: String,
    fromText: String,
    fromError: Boolean,
    fromErrorText: String,

    middleOfFromToImageUrl: String,
    middleOfFromToImageTint: String,

    toLabel: String,
    toText: String,
    toError: Boolean,
    toErrorText: String,

    dateLabel: String,
    dateText: String,
    dateErrorText: String,
    dateImageUrl: String,
    dateImageTint: String,

    timeLabel: String,
    timeText: String,
    timeError: Boolean,
    timeErrorText: String,
    timeImageUrl: String,
    timeImageTint: String,
    passengerLabel: String,
    passengerText: String,
    passengerImageUrl: String,
    passengerImageTint: String,

    clickEvent: (s: String) -> Unit,
    removable: Boolean,
    removeEvent: (() -> Unit)?
) {

    Card(
        Modifier
            .padding(16.dp)
            .fillMaxWidth()
    ) {
        Box {
            // Both boxes share the card's outer Box, so the close icon is drawn over the top end
            // corner of the column.
            if (removable) {
                // Close icon in the top end corner removes this leg
                Box(modifier = Modifier
                    .padding(16.dp)
                    .align(Alignment.TopEnd)) {
                    ImageByUrl(
                        url = "https://assets.example/close.svg",
                        modifier = Modifier
                            .size(24.dp)
                            .clickable {
                                // Has no effect when removeEvent is null, even on a removable
                                // card.
                                removeEvent?.invoke()
                            },
                        tintColor = middleOfFromToImageTint
                    )
                }
            }
            // The extra 28 dp top padding on removable cards keeps the first row below the 24 dp
            // close icon.
            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .then(if (removable) Modifier.padding(top = 28.dp) else Modifier),
                horizontalAlignment = Alignment.Start
            ) {
                Row(verticalAlignment = Alignment.Top) {
                    Column(modifier = Modifier.weight(1f, true)) {
                        if (fromLabel.isBlank()) Spacer8()
                        // Keyed on clickEvent and leg, so the lambda is rebuilt when either
                        // changes. If a card's leg becomes 2, taps report "from_2" and not the old
                        // index.
                        val legFromClick = remember(clickEvent, leg) { { clickEvent("from_$leg") } }
                        AtomFakeInputFieldButton(
                            modifier = Modifier.fillMaxWidth(),
                            clickEvent = legFromClick,
                            label = fromLabel,
                            text = fromText,
                            isError = fromError || fromErrorText.isBlank().not(),
                            errorText = fromErrorText,
                        )
                    }

                    Spacer(Modifier.width(8.dp))
                    Column {
                        Spacer(Modifier.height(20.dp))
                        ImageByUrl(
                            url = middleOfFromToImageUrl,
                            modifier = Modifier.size(24.dp),
                            tintColor = middleOfFromToImageTint
                        )

                    }

                    Spacer(Modifier.width(8.dp))
                    Column(modifier = Modifier.weight(1f, true)) {
                        if (toLabel.isBlank()) Spacer8()
                        // Same key format as the from field: leg 0 reports "to_0".
                        val legToClick = remember(clickEvent, leg) { { clickEvent("to_$leg") } }
                        AtomFakeInputFieldButton(
                            modifier = Modifier.fillMaxWidth(),
                            clickEvent = legToClick,
                            label = toLabel,
                            text = toText,
                            isError = toError || toErrorText.isBlank().not(),
                            errorText = toErrorText,
                        )
                    }

                }

                Row(verticalAlignment = Alignment.Top) {

                    Column(modifier = Modifier.weight(1f, true)) {
                        if (dateLabel.isBlank()) Spacer8()
                        val legDateClick = remember(clickEvent, leg) { { clickEvent("date_$leg") } }
                        // The date field shows an error only when its error text is not blank;
                        // there is no date error flag. Its icon follows the blank label or text
                        // rule used by the time field.
                        AtomFakeInputFieldButton(
                            modifier = Modifier.fillMaxWidth(),
                            clickEvent = legDateClick,
                            label = dateLabel,
                            text = dateText,

                            imageUrl = if (dateLabel.isBlank() || dateText.isBlank()) dateImageUrl else null,
                            imageTint = dateImageTint,
                            isError = dateErrorText.isBlank().not(),
                            errorText = dateErrorText,
                        )
                    }

                    Spacer(Modifier.width(8.dp))
                    Column {
                        Spacer(Modifier.height(16.dp))
                        ImageByUrl(
                            url = "",
                            modifier = Modifier.size(24.dp),
                            tintColor = middleOfFromToImageTint
                        )
                    }

                    Spacer(Modifier.width(8.dp))
                    Column(modifier = Modifier.weight(1f, true)) {
                        if (timeLabel.isBlank()) Spacer8()
                        val legTimeClick = remember(clickEvent, leg) { { clickEvent("time_$leg") } }
                        // The time field's error comes only from timeError; a non-blank
                        // timeErrorText with the flag false is passed along but does not mark the
                        // field as an error.
                        AtomFakeInputFieldButton(
                            modifier = Modifier.fillMaxWidth(),
                            clickEvent = legTimeClick,
                            label = timeLabel,
                            text = timeText,

                            imageUrl = if (timeLabel.isBlank() || timeText.isBlank()) timeImageUrl else null,
                            imageTint = timeImageTint,
                            isError = timeError,
                            errorText = timeErrorText,
                        )
                    }
                }

                // The passenger field sits outside the rows, so it spans the full card width. It
                // reports "passenger_" plus the leg index.
                val passengerLeg = remember(clickEvent, leg) { { clickEvent("passenger_$leg") } }
                AtomFakeInputFieldButton(
                    modifier = Modifier.fillMaxWidth(),
                    clickEvent = passengerLeg,
                    label = passengerLabel,
                    text = passengerText,

                    imageUrl = passengerImageUrl,
                    imageTint = passengerImageTint,
                    isError = false,
                    errorText = "",
                )

            }
        }
    }
}

/**
 * Wraps the flight search content for one trip type in a section with an icon and a title. The
 * title comes from the page model by id, and FlightSearchSectionContent builds the content lambda,
 * which is called at once. The isSelected state is remembered at this call site and starts true.
 */
@Composable
fun sectionIconAndTextAndPageContent(
    pageStructure: SubPageFlightSearch,
    viewModel: FlyScreenViewModel?,
    id: Int,
) = SectionIconAndTextAndPageContent(
    sectionIconImage = ImageDataClass("", ""),
    sectionText = when (id) {
        // Id 0 selects the one-way title, 1 the round-trip title, and any other value the
        // multi-leg title. A missing title becomes an empty string.
        0 -> pageStructure.data.oneWayTitle
        1 -> pageStructure.data.roundTripTitle
        else -> pageStructure.data.multiLegTitle
    } ?: "",
    {
        // The section's page content is the search form for this id.
        FlightSearchSectionContent(
            id,
            pageStructure,
            viewModel
        )()
    },
    isSelected = remember { mutableStateOf(true) }
)
