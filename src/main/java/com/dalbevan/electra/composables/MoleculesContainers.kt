/*
 * Lays out containers and cards from backend data: spacers sized from a name, row lists with
 * optional dividers, a tabbed sub navigation, price, reservation and aircraft cards, a collapsible
 * multi-leg summary, a headline container and the post-booking request card. HeadlinedColumn is
 * the shared frame for the sub navigation and the headline container. It writes a headline only
 * when one is given, then runs their content in a full-width column. The selected tab and the
 * expanded flag live in rememberSaveable state, so they outlast recreation. The post-booking card
 * keeps no state and is driven wholly by isSubmitted and the input text its caller passes in. The
 * price, reservation and aircraft cards paint roundedS2Background, while the multi-leg summary and
 * post-booking card use moleculeCard.
 */
package com.dalbevan.electra.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.ui.draw.rotate
import androidx.compose.material.IconButton
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dalbevan.electra.theme.LocalAmbientDalbeVanColors
import com.dalbevan.electra.theme.WUTypography

/**
 * The s2 surface with rounded corners behind the price range, reservation and aircraft cards.
 */
@Composable
private fun Modifier.roundedS2Background(): Modifier =
    background(color = LocalAmbientDalbeVanColors.current.surface_s2, shape = RoundedCornerShape(8.dp))

/**
 * A full-width column led by its headline (when that is not empty) with headlineGap under it.
 */
@Composable
private fun HeadlinedColumn(modifier: Modifier, headline: String, headlineGap: Dp, content: @Composable ColumnScope.() -> Unit) {
    // fillMaxWidth is chained after the caller's modifier, so the column always fills the width it
    // is given.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With an empty headline the gap is skipped too, and the content starts at the top of the
        // column.
        if (headline.isNotEmpty()) {
            Text(
                text = headline,
                modifier = Modifier.padding(horizontal = 16.dp),
                color = LocalAmbientDalbeVanColors.current.textOrIcon_c18,
                style = WUTypography.h3_b
            )
            Spacer(modifier = Modifier.height(headlineGap))
        }
        content()
    }
}

/**
 * A vertical gap whose height the backend names, e.g. "spacer24" or "24" for 24 dp. A name with no
 * number gives 16 dp.
 */
@Composable
fun MoleculeContainerVerticalSpacer(spacerType: String) {
    // Every digit is kept and every other character is dropped before parsing. "spacer24" gives
    // 24, "spacer_1_6" gives 16 and "spacer-8" gives 8. An empty string or one with no digits
    // gives 16, and so does a digit run too long for an Int, because toIntOrNull returns null.
    // "spacer0" gives zero height.
    val height = spacerType.filter { it.isDigit() }.toIntOrNull() ?: 16
    Spacer(modifier = Modifier.height(height.dp))
}

/**
 * The given rows one below the other, with a divider between two rows when showDividers is true.
 */
@Composable
fun MoleculeCarouselListLine(
    lambdas: List<@Composable () -> Unit>,
    dividerLeadingAndTrailingPadding: Dp = 0.dp,
    showDividers: Boolean = false,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        lambdas.forEachIndexed { index, row ->
            row()
            // A divider follows every row except the last, so three rows get two dividers and an
            // empty list draws nothing. The padding is on the Box around WUDivider, which insets
            // the divider from both sides.
            if (showDividers && index != lambdas.lastIndex) {
                Box(modifier = Modifier.padding(horizontal = dividerLeadingAndTrailingPadding)) {
                    WUDivider()
                }
            }
        }
    }
}

/**
 * Tabs with their content below; the tab at index i shows tabContent[i]. A tap on a tab selects it
 * and reports its index.
 */
@Composable
fun MoleculeContainerSubNav(
    title: String,
    tabNames: List<String>,
    tabSubtitles: List<String>,
    tabMicroDetails: List<String>,
    tabAlertBadges: List<Pair<String?, String?>>,
    tabIcons: List<() -> Unit>,
    tabContent: List<@Composable () -> Unit>,
    tabOnClicked: (Int) -> Unit,
) {
    // The index starts at 0 and is not keyed on tabNames, so it keeps its value when the tab list
    // changes.
    val selectedTab = rememberSaveable { mutableStateOf(0) }
    HeadlinedColumn(Modifier, title, headlineGap = 16.dp) {
        // The TabRow is skipped when there are no tabs. With an empty list, coerceIn(0, -1) would
        // throw, because its range is empty.
        if (tabNames.isNotEmpty()) {
            TabRow(
                selectedTabIndex = selectedTab.value.coerceIn(0, tabNames.lastIndex),
                backgroundColor = LocalAmbientDalbeVanColors.current.surface_s1,
                contentColor = LocalAmbientDalbeVanColors.current.textOrIcon_c18
            ) {
                tabNames.forEachIndexed { index, name ->
                    val select = TextTabClick(index = index, tabOnClicked = tabOnClicked)
                    Tab(
                        selected = selectedTab.value == index,
                        onClick = {
                            selectedTab.value = index
                            select()
                        },
                        text = { TextTabTitle(title = name)() }
                    )
                }
            }
        }
        // The subtitle and content are looked up with the raw index, not the coerced one, and
        // getOrNull yields nothing past the end. For example, with three names but two content
        // lambdas, selecting the third tab shows its tab and no content.
        val subtitle = tabSubtitles.getOrNull(selectedTab.value) ?: ""
        if (subtitle.isNotEmpty()) {
            Text(
                text = subtitle,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                color = LocalAmbientDalbeVanColors.current.textOrIcon_c6,
                style = WUTypography.body2_a
            )
        }
        tabContent.getOrNull(selectedTab.value)?.invoke()
    }
}

/**
 * Price range card: a title, then the price label and the range on one line.
 */
@Composable
fun MoleculeCardPriceRange(
    modifier: Modifier = Modifier,
    title: String,
    priceString: String,
    bookingFeeString: String,
) {
    // The padding comes after the background, so the 16 dp inset lies inside the painted shape.
    // roundedS2Background paints a rounded shape without clipping, so children are not cut to the
    // corners as they are with moleculeCard.
    Column(
        modifier = modifier.roundedS2Background().padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            color = LocalAmbientDalbeVanColors.current.textOrIcon_c18,
            style = WUTypography.h5_b
        )
        Spacer8()
        // The left text is priceString in the small c6 caption, and the right is bookingFeeString
        // in the large num2 style. Bottom alignment lines up their bottom edges.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Bottom
        ) {
            Text(
                text = priceString,
                color = LocalAmbientDalbeVanColors.current.textOrIcon_c6,
                style = WUTypography.caption1_a
            )
            Text(
                text = bookingFeeString,
                color = LocalAmbientDalbeVanColors.current.textOrIcon_c18,
                style = WUTypography.num2_a
            )
        }
    }
}

/**
 * Reservation card: trip type, departure and arrival airports on either side of the centre image,
 * then the number of legs and the date.
 */
@Composable
fun MoleculeCardReservationDetails(
    modifier: Modifier = Modifier,
    tripTypeDescription: String,
    fromAirport: String,
    fromAirportTitle: String,
    toAirport: String,
    toAirportTitle: String,
    imageRes: ImageDataClass,
    legs: String,
    ordinalDate: String,
) {
    val colors = LocalAmbientDalbeVanColors.current
    Column(
        modifier = modifier.roundedS2Background().padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(text = tripTypeDescription, color = colors.textOrIcon_c6, style = WUTypography.tag1_a)
        Spacer12()
        // The two airport columns take weight 1 each around the fixed 24 dp image, so the image
        // stays at the centre whatever the airport text lengths.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.Start) {
                Text(text = fromAirport, color = colors.textOrIcon_c18, style = WUTypography.h3_b)
                Text(text = fromAirportTitle, color = colors.textOrIcon_c6, style = WUTypography.caption1_a)
            }
            ImageByUrl(
                url = imageRes.imageUrl,
                modifier = Modifier
                    .width(24.dp)
                    .height(24.dp),
                tintColor = imageRes.tintColor
            )
            Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.End) {
                Text(text = toAirport, color = colors.textOrIcon_c18, style = WUTypography.h3_b)
                Text(text = toAirportTitle, color = colors.textOrIcon_c6, style = WUTypography.caption1_a)
            }
        }
        Spacer12()
        // The number of legs sits on the left and the date on the right. SpaceBetween pushes them
        // to opposite edges.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(text = legs, color = colors.textOrIcon_c5, style = WUTypography.body2_a)
            Text(text = ordinalDate, color = colors.textOrIcon_c5, style = WUTypography.body2_a)
        }
    }
}

/**
 * Aircraft card: image carousel with arrows, title, headline and icon rows.
 */
@Composable
fun MoleculeCardAircraftDetails(
    modifier: Modifier = Modifier,
    listOfImageUrls: List<String>,
    leftArrowImage: ImageDataClass,
    rightArrowImage: ImageDataClass,
    title: String,
    headline: String,
    listOfRowItems: List<IconAndTextDataClass>,
) {
    // The Box only supplies the background; the content object lays out the carousel, texts and
    // rows inside it.
    Box(modifier = modifier.roundedS2Background()) {
        MoleculeCardAircraftDetailsContent(
            listOfImageUrls = listOfImageUrls,
            leftArrowImage = leftArrowImage,
            rightArrowImage = rightArrowImage,
            title = title,
            headline = headline,
            listOfRowItems = listOfRowItems
        )()
    }
}

/**
 * Multi-leg trip summary: the title and copy with a chevron button that shows or hides the legs.
 * It starts collapsed.
 */
@Composable
fun MoleculeContainerMultiLegTripFlightSummary(
    modifier: Modifier = Modifier,
    title: String,
    copy: String,
    dropDownImage: ImageDataClass,
    expandableContent: @Composable () -> Unit,
) {
    val isExpanded = rememberSaveable(init = MoleculeContainerMultiLegTripFlightSummaryIsExpandedInitial)
    Column(modifier = modifier.moleculeCard().padding(vertical = 16.dp)) {
        // The whole header row is the toggle target. Clickable sits before padding, so the 16 dp
        // side margins also take taps.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = MoleculeContainerMultiLegTripFlightSummaryToggleExpanded(isExpanded))
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(text = title, color = LocalAmbientDalbeVanColors.current.textOrIcon_c18, style = WUTypography.h5_b)
                Text(text = copy, color = LocalAmbientDalbeVanColors.current.textOrIcon_c6, style = WUTypography.body2_a)
            }
            ImageByUrl(
                url = dropDownImage.imageUrl,
                modifier = Modifier
                    .width(20.dp)
                    .height(20.dp)
                    .rotate(if (isExpanded.value) 180f else 0f),
                tintColor = dropDownImage.tintColor
            )
        }
        // The legs grow and shrink in place below the header. The header stays in place either
        // way.
        AnimatedVisibility(visible = isExpanded.value) {
            MoleculeContainerMultiLegTripFlightSummaryExpandable(expandableContent)(this)
        }
    }
}

/**
 * A headline, sub copy and an optional button above the contained element. The button shows only
 * when its label is not empty.
 */
@Composable
fun MoleculeContainerHeadlineSubCopyCta(
    modifier: Modifier = Modifier,
    headline: String,
    subCopy: String,
    buttonCta: String = "",
    buttonAction: () -> Unit = MoleculeContainerHeadlineSubCopyCtaDefault,
    content: @Composable () -> Unit = {},
) {
    // The headline gap here is 8 dp, where the sub navigation uses 16 dp.
    HeadlinedColumn(modifier, headline, headlineGap = 8.dp) {
        if (subCopy.isNotEmpty()) {
            Text(
                text = subCopy,
                modifier = Modifier.padding(horizontal = 16.dp),
                color = LocalAmbientDalbeVanColors.current.textOrIcon_c5,
                style = WUTypography.body2_a
            )
            // This gap exists only with sub copy, so with no headline and no sub copy the content
            // starts at the top.
            Spacer16()
        }
        // The content is always composed, between the copy and the optional button.
        content()
        if (buttonCta.isNotEmpty()) {
            Spacer16()
            Box(modifier = Modifier.padding(horizontal = 16.dp)) {
                AtomButtonPrimary(
                    text = buttonCta,
                    onClick = buttonAction
                )
            }
        }
    }
}

/**
 * Post-booking request card. Before submission it shows the image, title, copy, the request input
 * and the button; once submitted, the post-submission title and body with its dismiss icon.
 */
@Composable
fun MoleculeCardPostBookingRequest(
    modifier: Modifier = Modifier,
    isSubmitted: Boolean,
    image: ImageDataClass,
    title: String,
    copy: String,
    postSubmissionTitle: String,
    postSubmissionBody: String,
    postSubmissionDismissable: ButtonViewModel,
    inputFieldTextValue: String,
    inputFieldTextValueOnChange: (String) -> Unit,
    inputFieldLabel: String,
    inputFieldPlaceholder: String?,
    button: ButtonViewModel,
) {
    val colors = LocalAmbientDalbeVanColors.current
    Column(modifier = modifier.moleculeCard().padding(16.dp)) {
        // The header swaps at once through if/else, while the input field and button below leave
        // through animation.
        if (isSubmitted) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = postSubmissionTitle,
                    modifier = Modifier.weight(1f),
                    color = colors.textOrIcon_c18,
                    style = WUTypography.h5_b
                )
                // The dismiss action and its icon both come from postSubmissionDismissable.
                IconButton(
                    onClick = PostBookingRequestDismissAction(postSubmissionDismissable),
                    content = { PostBookingRequestIcon(postSubmissionDismissable)() }
                )
            }
            Spacer8()
            Text(text = postSubmissionBody, color = colors.textOrIcon_c5, style = WUTypography.body2_a)
        } else {
            Row(verticalAlignment = Alignment.CenterVertically) {
                ImageByUrl(
                    url = image.imageUrl,
                    modifier = Modifier
                        .width(32.dp)
                        .height(32.dp),
                    tintColor = image.tintColor
                )
                Spacer(modifier = Modifier.width(12.dp))
                Text(text = title, color = colors.textOrIcon_c18, style = WUTypography.h5_b)
            }
            Spacer8()
            Text(text = copy, color = colors.textOrIcon_c5, style = WUTypography.body2_a)
        }
        AnimatedVisibility(visible = !isSubmitted) {
            // The change callback is wrapped by PostBookingRequestInputChange before it reaches
            // the field.
            PostBookingRequestInputField(
                inputFieldTextValue = inputFieldTextValue,
                inputFieldTextValueOnChange = PostBookingRequestInputChange(inputFieldTextValueOnChange),
                inputFieldLabel = inputFieldLabel,
                inputFieldPlaceholder = inputFieldPlaceholder
            )(this)
        }
        // The button shows once something is typed.
        AnimatedVisibility(visible = !isSubmitted && inputFieldTextValue.isNotEmpty()) {
            // The button keys on inputFieldTextValue from the caller, not on local state, so it
            // reacts to typing only when the caller passes the changed text back in. Once
            // submitted, it hides even if text remains.
            PostBookingRequestButton(button)(this)
        }
    }
}
