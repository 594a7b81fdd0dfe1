/*
 * Lays out the flight and event cards as composable functions. Each card builds a column clipped
 * and backed by moleculeCard, pads it, and stacks text rows, airport groups, images and an
 * optional button. AirportToAirportTextGroup is shared by the flight deal and booked status cards,
 * and CardButton by the deal, events and booked status cards, so a change to either moves all of
 * them. The flight deal card hides its time row and aircraft title behind AnimatedVisibility,
 * keyed on whether those strings are empty. The selection summary keeps the index of its shown
 * image in saveable state, so the index survives recreation. Colours are read from
 * LocalAmbientDalbeVanColors during composition, so they follow whatever value is provided above
 * the card.
 */
package com.dalbevan.electra.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dalbevan.electra.theme.LocalAmbientDalbeVanColors
import com.dalbevan.electra.theme.WUTypography

/**
 * Background and rounded corners shared by the cards.
 */
@Composable
internal fun Modifier.moleculeCard(): Modifier = this
    .clip(RoundedCornerShape(8.dp))
    .background(LocalAmbientDalbeVanColors.current.surface_s2)

/**
 * The card button under a 16 dp gap; with an empty label neither shows.
 */
@Composable
private fun CardButton(label: String, onClick: () -> Unit) {
    // Only the label is tested, so a non-empty label shows a button even if onClick does nothing.
    // An empty label also drops the gap, so the card's bottom padding comes straight after the
    // element above.
    if (label.isNotEmpty()) {
        Spacer16()
        AtomButtonCardPrimary(label = label, onClick = onClick)
    }
}

/**
 * Departure code and city on the left, arrival on the right, the plane icon over a dashed curve in
 * between. The grayed-out style dims all the text.
 */
@Composable
fun AirportToAirportTextGroup(
    modifier: Modifier = Modifier,
    isGrayedOutStyleType: Boolean = false,
    departureText1: String,
    departureText2: String,
    arrivalText1: String,
    arrivalText2: String,
    planeIconImage: Pair<String, String>,
) {
    val colors = LocalAmbientDalbeVanColors.current
    // In the grayed-out style the main and sub colours are both c7, so the code and the city no
    // longer differ in colour. Otherwise the main colour is c18 and the sub colour is c6.
    val mainColor = if (isGrayedOutStyleType) colors.textOrIcon_c7 else colors.textOrIcon_c18
    val subColor = if (isGrayedOutStyleType) colors.textOrIcon_c7 else colors.textOrIcon_c6
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The departure column, the curve box and the arrival column each take weight 1, so each
        // gets a third of the width. A long city name wraps inside its third instead of pushing
        // the curve aside.
        Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.Start) {
            Text(text = departureText1, color = mainColor, style = WUTypography.h2_a)
            Text(text = departureText2, color = subColor, style = WUTypography.caption1_a)
        }
        // The box is 40 dp high and centres its children. The 24 dp canvas and the 20 dp icon
        // share one centre, and the icon is drawn over the curve because it comes later in the
        // Box.
        Box(
            modifier = Modifier
                .weight(1f)
                .height(40.dp),
            contentAlignment = Alignment.Center
        ) {
            // DashedCurveDrawBlock is the draw lambda. It draws across the full width of the
            // middle third.
            Canvas(modifier = Modifier.fillMaxWidth().height(24.dp), onDraw = DashedCurveDrawBlock)
            // The pair's first value is the image URL and its second is the tint handed to
            // ImageByUrl.
            ImageByUrl(
                url = planeIconImage.first,
                modifier = Modifier
                    .width(20.dp)
                    .height(20.dp),
                tintColor = planeIconImage.second
            )
        }
        Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.End) {
            Text(text = arrivalText1, color = mainColor, style = WUTypography.h2_a)
            // The column's End alignment only places each Text against the right edge. The lines
            // inside a wrapped arrival city are right-aligned because of TextAlign.End, which the
            // departure side does not set.
            Text(text = arrivalText2, color = subColor, textAlign = TextAlign.End, style = WUTypography.caption1_a)
        }
    }
}

/**
 * A plane image given by URL, seen from the front left.
 */
@Composable
fun ImagePlaneFrontLeft(imageUrl: String) {
    // The height follows the width through ImageCarouselImage.ASPECT_RATIO, the ratio the events
    // image and the selection summary box also use.
    ImageByUrl(
        url = imageUrl,
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(ImageCarouselImage.ASPECT_RATIO)
    )
}

/**
 * Card with an image carousel, a headline, sub copy and a button.
 */
@Composable
fun MoleculeCardImageCarouselHeadlineSubcopyCta(
    modifier: Modifier = Modifier,
    headline: String,
    subCopy: String,
    buttonCta: String,
    buttonAction: () -> Unit,
    listOfImageUrls: List<String>,
    leftArrowImage: Pair<String, String>,
    rightArrowImage: Pair<String, String>,
) {
    // Only bottom padding is added, so the carousel content reaches the clipped top edge. The
    // content object is built on each recomposition and invoked at once inside the column.
    Column(modifier = modifier.moleculeCard().padding(bottom = 16.dp)) {
        MoleculeCardImageCarouselHeadlineSubcopyCtaContent(
            headline = headline,
            subCopy = subCopy,
            buttonAction = buttonAction,
            buttonCta = buttonCta,
            listOfImageUrls = listOfImageUrls,
            leftArrowImage = leftArrowImage,
            rightArrowImage = rightArrowImage
        )()
    }
}

/**
 * Flight deal card: the deal type and savings, the airports, the optional times and aircraft
 * title, the aircraft and seat lines, the price with its fees and disclaimer, and the button.
 */
@Composable
fun MoleculeCardFlightDeal(
    modifier: Modifier = Modifier,
    flightDealTypeIcon: ImageDataClass,
    savingsTitle: String,
    departureAirportCode: String,
    departureAirportCity: String,
    arrivalAirportCode: String,
    arrivalAirportCity: String,
    planeIconImage: Pair<String, String>,
    departureDate: String,
    optionalDepartureTime: String,
    optionalArrivalTimeDisclaimer: String,
    optionalArrivalTime: String,
    optionalAircraftTitle: String,
    aircraftTypeLine1: String,
    aircraftTypeLine2: String,
    paxAvailabilityLine1: String,
    paxAvailabilityLine2: String,
    price: String,
    additionalFeesText: String,
    estimatedPriceDisclaimerText: String,
    buttonCta: String,
    buttonAction: () -> Unit,
    surfaceAction: () -> Unit = MoleculeCardFlightDealNoOp,
) {
    val colors = LocalAmbientDalbeVanColors.current
    // The modifier order matters. Clickable comes after moleculeCard, so its press indication is
    // drawn inside the rounded clip. It comes before padding, so taps on the 16 dp top and bottom
    // margins still reach surfaceAction.
    Column(
        modifier = modifier
            .moleculeCard()
            .clickable(onClick = surfaceAction)
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            ImageByUrl(
                url = flightDealTypeIcon.imageUrl,
                modifier = Modifier
                    .width(20.dp)
                    .height(20.dp),
                tintColor = flightDealTypeIcon.tintColor
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(text = savingsTitle, color = colors.textOrIcon_c15, style = WUTypography.tag1_a)
        }
        Spacer16()
        AirportToAirportTextGroup(
            modifier = Modifier.padding(horizontal = 16.dp),
            departureText1 = departureAirportCode,
            departureText2 = departureAirportCity,
            arrivalText1 = arrivalAirportCode,
            arrivalText2 = arrivalAirportCity,
            planeIconImage = planeIconImage
        )
        Spacer12()
        Text(
            text = departureDate,
            modifier = Modifier.padding(horizontal = 16.dp),
            color = colors.textOrIcon_c5,
            style = WUTypography.body2_b
        )
        Spacer4()
        // The row shows when either time is non-empty; a disclaimer alone does not show it. For
        // example, departure "" and arrival "14:05" makes it visible, and the empty departure text
        // still holds the left half, so the arrival stays on the right. In a Column this
        // AnimatedVisibility expands and fades by default.
        AnimatedVisibility(visible = optionalDepartureTime.isNotEmpty() || optionalArrivalTime.isNotEmpty()) {
            // The instance is built with fixed strings and dirty1 set to 0, then invoked with the
            // AnimatedVisibility scope as its receiver argument.
            MoleculeCardFlightDealTimesContent(
                optionalDepartureTime = optionalDepartureTime,
                dirty1 = 0,
                optionalArrivalTimeDisclaimer = optionalArrivalTimeDisclaimer,
                optionalArrivalTime = optionalArrivalTime
            )(this)
        }
        // Only the aircraft title decides whether this block is shown.
        AnimatedVisibility(visible = optionalAircraftTitle.isNotEmpty()) {
            MoleculeCardFlightDealAircraftTitleContent(
                optionalAircraftTitle = optionalAircraftTitle,
                dirty1 = 0
            )(this)
        }
        // This gap is always placed, so with both optional blocks hidden the date is followed by
        // Spacer4 and then Spacer8.
        Spacer8()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Both columns take weight 1, so the aircraft lines and the seat lines each get half
            // of the padded width.
            Column(modifier = Modifier.weight(1f)) {
                Text(text = aircraftTypeLine1, color = colors.textOrIcon_c5, style = WUTypography.body2_a)
                Text(text = aircraftTypeLine2, color = colors.textOrIcon_c6, style = WUTypography.caption1_a)
            }
            Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.End) {
                Text(text = paxAvailabilityLine1, color = colors.textOrIcon_c5, style = WUTypography.body2_a)
                Text(text = paxAvailabilityLine2, color = colors.textOrIcon_c6, style = WUTypography.caption1_a)
            }
        }
        Spacer16()
        // Bottom alignment puts the caption-sized fees text on the same bottom edge as the larger
        // price.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.Bottom
        ) {
            Text(text = price, color = colors.textOrIcon_c18, style = WUTypography.num2_a)
            Spacer(modifier = Modifier.width(4.dp))
            // The fees text is always composed, so an empty string still leaves the 4 dp spacer
            // after the price.
            Text(text = additionalFeesText, color = colors.textOrIcon_c6, style = WUTypography.caption1_a)
        }
        // Unlike the fees text, the disclaimer is skipped entirely when it is empty.
        if (estimatedPriceDisclaimerText.isNotEmpty()) {
            Text(
                text = estimatedPriceDisclaimerText,
                modifier = Modifier.padding(horizontal = 16.dp),
                color = colors.textOrIcon_c6,
                style = WUTypography.caption1_a
            )
        }
        CardButton(label = buttonCta, onClick = buttonAction)
    }
}

/**
 * Flight selection summary: the aircraft images with wrapping arrows, the fleet type tag, the
 * aircraft lines and the seat availability.
 */
@Composable
fun MoleculeCardFlightSelectionSummary(
    modifier: Modifier = Modifier,
    listOfImageUrls: List<String>,
    leftArrowIconImage: Pair<String, String>,
    rightArrowIconImage: Pair<String, String>,
    fleetType: String,
    aircraftTypeLine1: String,
    aircraftTypeLine2: String,
    paxAvailabilityTitle: String,
    paxAvailability: String,
    flightsContent: @Composable () -> Unit = {},
) {
    val colors = LocalAmbientDalbeVanColors.current
    // The holder is remembered without a key, so passing a new list of URLs keeps the old index.
    val imageViewingIndex = rememberSaveable { FlightSelectionSummaryImageViewingIndex() }
    Column(modifier = modifier.moleculeCard().padding(bottom = 16.dp)) {
        // The caller's content goes first inside the card, above the images, with no padding of
        // its own.
        flightsContent()
        // Every image gets its own AnimatedVisibility in the same box, so the images stack. For
        // example, with three URLs and index 1, only the second image shows. Moving to 2 fades the
        // second image out and the third in over the same space at the same time.
        Box(modifier = Modifier.aspectRatio(ImageCarouselImage.ASPECT_RATIO)) {
            listOfImageUrls.forEachIndexed { index, url ->
                androidx.compose.animation.AnimatedVisibility(
                    visible = imageViewingIndex.value == index,
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    FlightSelectionSummaryImageContent(imageUrl = url)(this)
                }
            }
            // The arrows are drawn only when there are at least two images, so with zero or one
            // image nothing can be stepped through.
            if (listOfImageUrls.size > 1) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .padding(horizontal = 4.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Both arrow actions are built from the same index holder and list that drive
                    // the images above.
                    val next = FlightSelectionSummaryNextImage(imageViewingIndex, listOfImageUrls)
                    // Each button owns half the row through its weight, but wrapContentWidth
                    // shrinks it to its own size at that half's edge. This leaves the middle of
                    // the image free of buttons.
                    IconButton(
                        onClick = FlightSelectionSummaryPreviousImage(imageViewingIndex, listOfImageUrls),
                        modifier = Modifier
                            .weight(1f)
                            .wrapContentWidth(align = Alignment.Start)
                    ) {
                        FlightSelectionSummaryLeftArrowIcon(leftArrowIconImage)()
                    }
                    IconButton(
                        onClick = { next() },
                        modifier = Modifier
                            .weight(1f)
                            .wrapContentWidth(align = Alignment.End)
                    ) {
                        FlightSelectionSummaryRightArrowIcon(rightArrowIconImage)()
                    }
                }
            }
        }
        Spacer12()
        FlightSelectionSummaryFleetType(fleetType)()
        Spacer8()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(text = aircraftTypeLine1, color = colors.textOrIcon_c18, style = WUTypography.body1_b)
                Text(text = aircraftTypeLine2, color = colors.textOrIcon_c6, style = WUTypography.caption1_a)
            }
            // The right column reverses the order of the left one: the caption title sits above
            // the bold value.
            Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.End) {
                Text(text = paxAvailabilityTitle, color = colors.textOrIcon_c6, style = WUTypography.caption1_a)
                Text(text = paxAvailability, color = colors.textOrIcon_c18, style = WUTypography.body1_b)
            }
        }
    }
}

/**
 * Events card: the image, title, headline, copy and a card button.
 */
@Composable
fun MoleculeCardEvents(
    modifier: Modifier = Modifier,
    image: ImageDataClass,
    title: String,
    headline: String,
    copy: String,
    buttonCta: String,
    buttonClicked: () -> Unit,
) {
    val colors = LocalAmbientDalbeVanColors.current
    Column(modifier = modifier.moleculeCard().padding(bottom = 16.dp)) {
        // Only the image URL is used here; the tint in the ImageDataClass is not passed.
        ImageByUrl(
            url = image.imageUrl,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(ImageCarouselImage.ASPECT_RATIO)
        )
        Spacer16()
        Text(text = title, modifier = Modifier.padding(horizontal = 16.dp), color = colors.textOrIcon_c6, style = WUTypography.tag1_a)
        Spacer8()
        Text(text = headline, modifier = Modifier.padding(horizontal = 16.dp), color = colors.textOrIcon_c18, style = WUTypography.h4_b)
        Spacer8()
        Text(text = copy, modifier = Modifier.padding(horizontal = 16.dp), color = colors.textOrIcon_c5, style = WUTypography.body2_a)
        // The click callback is wrapped by MoleculeCardEventsCtaClick before it reaches the shared
        // card button.
        CardButton(label = buttonCta, onClick = MoleculeCardEventsCtaClick(buttonClicked))
    }
}

/**
 * A requested or booked flight: the status tag, the airports, the aircraft lines and the button.
 * A requested quote shows its requested date in the tag instead of a flight status.
 */
@Composable
fun MoleculeCardRequestedBookedFlightStatus(
    modifier: Modifier = Modifier,
    flightStatus: String,
    isQuote: Boolean = false,
    departureAirportCode: String,
    departureAirportCity: String,
    arrivalAirportCode: String,
    arrivalAirportCity: String,
    planeIconImage: Pair<String, String>,
    aircraftTypeLine1: String,
    aircraftTypeLine2: String,
    button: ButtonViewModel,
) {
    val colors = LocalAmbientDalbeVanColors.current
    Column(modifier = modifier.moleculeCard().padding(bottom = 16.dp)) {
        // Only the bottom-end corner is rounded. The tag sits in the card's top-left corner, where
        // the card's own clip supplies the outer rounding. The box wraps the text, so the tag is
        // as wide as its label.
        Box(modifier = Modifier.background(colors.surface_s5, RoundedCornerShape(bottomEnd = 8.dp))) {
            // The same flightStatus string feeds whichever text object isQuote selects.
            if (isQuote) RequestedQuoteText(flightStatus)() else BookedFlightStatusText(flightStatus)()
        }
        Spacer16()
        AirportToAirportTextGroup(
            modifier = Modifier.padding(horizontal = 16.dp),
            departureText1 = departureAirportCode,
            departureText2 = departureAirportCity,
            arrivalText1 = arrivalAirportCode,
            arrivalText2 = arrivalAirportCity,
            planeIconImage = planeIconImage
        )
        // The gap and both lines appear if at least one line has text, and then both lines are
        // composed even when one of them is empty.
        if (aircraftTypeLine1.isNotEmpty() || aircraftTypeLine2.isNotEmpty()) {
            Spacer12()
            Text(text = aircraftTypeLine1, modifier = Modifier.padding(horizontal = 16.dp), color = colors.textOrIcon_c5, style = WUTypography.body2_a)
            Text(text = aircraftTypeLine2, modifier = Modifier.padding(horizontal = 16.dp), color = colors.textOrIcon_c6, style = WUTypography.caption1_a)
        }
        // The label always comes from button.buttonCTA. isQuote picks the action the same way it
        // picked the tag, and an empty label hides the button.
        CardButton(
            label = button.buttonCTA,
            onClick = if (isQuote) RequestedQuoteButtonAction(button) else BookedFlightStatusButtonAction(button)
        )
    }
}
