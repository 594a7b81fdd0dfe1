/*
 * Renders the airport and date pieces of a bottom sheet. It builds a swipeable airport row, a
 * column of optional airport groups and a month-grid date picker. The airport row turns a
 * horizontal drag offset into animated padding that uncovers save and delete actions layered
 * beneath the details. The container places rows under fixed section builders. The date picker
 * keeps no state of its own: it rebuilds the grid from `currentlyViewedMonth` and `selectedDates`
 * on each composition, and reports month changes, taps and the final save through callbacks. The
 * caller must feed updated values back in for the view to change.
 */
package com.dalbevan.electra.composables.bottomsheets

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dalbevan.electra.composables.AtomButtonPrimary
import com.dalbevan.electra.composables.ImageByUrl
import com.dalbevan.electra.composables.Spacer12
import com.dalbevan.electra.composables.Spacer16
import com.dalbevan.electra.composables.Spacer20
import com.dalbevan.electra.composables.Spacer24
import com.dalbevan.electra.composables.Spacer4
import com.dalbevan.electra.composables.Spacer42
import com.dalbevan.electra.composables.Spacer8
import com.dalbevan.electra.composables.WUDivider
import com.dalbevan.electra.theme.DalbeVanTheme
import com.dalbevan.electra.theme.WUTypography
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale

// Search airport result row: swiping it sideways reveals the save and delete actions
// behind the airport details.
@Composable
fun SearchAirportResult(
    airport: AirportDataClass,
    homeAirportIconImage: Pair<String, String>,
    saveAirportIconImage: Pair<String, String>,
    deleteAirportIconImage: Pair<String, String>,
    enableSaving: Boolean = false,
    enableDeleting: Boolean = false,
    saveAirportClicked: (String) -> Unit,
    deleteAirportClicked: (String) -> Unit,
    onAirportSelect: (AirportDataClass) -> Unit,
) {
    // Running horizontal drag total in pixels, positive to the right. It is held with `remember`,
    // not `rememberSaveable`, so it restarts at zero when the row leaves composition. The same
    // state object is also handed to both click actions below.
    val offsetX = remember { mutableStateOf(0f) }
    // Every drag delta is added without a bound, so the offset only crosses back over a threshold
    // after an equal drag the other way. For example, dragging +300 then -200 leaves 100, which is
    // still treated as swiped right.
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .draggable(
                orientation = Orientation.Horizontal,
                state = rememberDraggableState { delta ->
                    offsetX.value += delta
                },
            )
    ) {
        // The Box stacks two layers: the action row first (underneath) and the details column last
        // (on top). `IntrinsicSize.Min` gives the Box a height its children can measure against,
        // so the `fillMaxHeight` action surfaces match the height of the details column.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
        ) {
            // Whatever `rememberSaveable` restores is overwritten on every composition by the
            // threshold test on the next line. In practice the flag just mirrors `offsetX`.
            var swipedRight by rememberSaveable(init = SwipedToTheRightState)
            // A 5 px dead zone keeps tiny drags from revealing an action. An offset of 6 sets the
            // flag, while an offset of 5 or less does not.
            swipedRight = offsetX.value > 5f
            val swipedRightTransition = updateTransition(targetState = swipedRight, label = "swipedRightTransistion")
            // Animates between 0 and 100 dp as the flag flips. It is used only as the start
            // padding of the details column, and only when `enableSaving` is set.
            val leftPadding by swipedRightTransition.animateDp(label = "Left Padding Animation") {
                when (it) { true -> 100.dp; else -> 0.dp }
            }
            // Mirror of the right-swipe logic. An offset below -5 px sets the flag, and its
            // animated padding is applied as end padding when `enableDeleting` is set.
            var swipedLeft by rememberSaveable(init = SwipedToTheLeftState)
            swipedLeft = offsetX.value < -5f
            val swipedLeftTransition = updateTransition(targetState = swipedLeft, label = "swipedLeftTransistion")
            val rightPadding by swipedLeftTransition.animateDp(label = "Right Padding Animation") {
                when (it) { true -> 100.dp; else -> 0.dp }
            }
            // Action layer: two equal-weight surfaces split the width in half, save on the left
            // and delete on the right. Each icon sits 40 dp in from its outer edge, so the 20 dp
            // icon falls inside the 100 dp strip the padding uncovers.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(1f)
            ) {
                // The save surface is clickable across its whole half. However, the details column
                // is drawn above it and is itself clickable, so only the uncovered strip receives
                // taps here.
                Surface(
                    modifier = Modifier
                        .weight(1f, fill = true)
                        .fillMaxHeight(),
                    color = DalbeVanTheme.colors.surface_s5,
                ) {
                    // `SaveAirportClickAction` is given the save callback, this airport and the
                    // shared offset state. Whatever it does with them runs on a tap in the
                    // uncovered left strip.
                    Column(
                        horizontalAlignment = Alignment.Start,
                        verticalArrangement = Arrangement.Center,
                        modifier = Modifier
                            .fillMaxHeight()
                            .fillMaxWidth()
                            .clickable(onClick = SaveAirportClickAction(saveAirportClicked, airport, offsetX))
                    ) {
                        Row(
                            verticalAlignment = Alignment.Top,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 40.dp)
                        ) {
                            // Each icon pair is read as URL in `first` and content description in
                            // `second`. The same convention applies to all three icon pairs.
                            ImageByUrl(
                                url = saveAirportIconImage.first,
                                modifier = Modifier
                                    .width(20.dp)
                                    .height(20.dp),
                                contentDescription = saveAirportIconImage.second
                            )
                        }
                    }
                }
                // The delete surface covers the right half and is reachable only where the end
                // padding uncovers it.
                Surface(
                    modifier = Modifier
                        .weight(1f, fill = true)
                        .fillMaxHeight(),
                    color = DalbeVanTheme.colors.textOrIcon_c13,
                ) {
                    // `DeleteAirportClickAction` receives the delete callback, the airport and the
                    // shared offset state, mirroring the save side.
                    Column(
                        horizontalAlignment = Alignment.End,
                        verticalArrangement = Arrangement.Center,
                        modifier = Modifier
                            .fillMaxHeight()
                            .fillMaxWidth()
                            .clickable(onClick = DeleteAirportClickAction(deleteAirportClicked, airport, offsetX))
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.End,
                            verticalAlignment = Alignment.Top,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(end = 40.dp)
                        ) {
                            ImageByUrl(
                                url = deleteAirportIconImage.first,
                                modifier = Modifier
                                    .width(20.dp)
                                    .height(20.dp),
                                contentDescription = deleteAirportIconImage.second
                            )
                        }
                    }
                }
            }
            // The details layer is drawn last, so it sits on top of the actions. Padding comes
            // before `background` in the chain, so the background shrinks with the animated
            // padding and the action surface shows through the gap. When `enableSaving` or
            // `enableDeleting` is false, that side's padding stays 0 even while the drag offset
            // changes, so that action is never revealed.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = if (enableSaving)
                            leftPadding
                        else
                            0.dp,
                        end = if (enableDeleting)
                            rightPadding
                        else
                            0.dp,
                    )
                    .background(DalbeVanTheme.colors.surface_s1)
                    .clickable {
                        // Tapping anywhere on the details reports the whole airport object, not
                        // just its code.
                        onAirportSelect(airport)
                    }
            ) {
                Spacer16()
                Row(
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                ) {
                    // The home icon needs both the home flag and a non-empty URL. Its trailing 8
                    // dp spacer sits inside the same branch, so no gap is left when the icon is
                    // hidden.
                    if (airport.isHomeAirport && homeAirportIconImage.first.isNotEmpty()
                    ) {
                        ImageByUrl(
                            url = homeAirportIconImage.first,
                            modifier = Modifier
                                .width(20.dp)
                                .height(20.dp),
                            contentDescription = homeAirportIconImage.second
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                    }
                    // The code is not line-limited, while the name next to it is cut to one
                    // ellipsized line, so long names give up space first.
                    Text(
                        text = airport.airportCode,
                        color = DalbeVanTheme.colors.textOrIcon_c18,
                        style = WUTypography.h5_a
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = airport.airportName,
                        color = DalbeVanTheme.colors.textOrIcon_c18,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = WUTypography.h5_a
                    )
                }
                Spacer4()
                // Builds "city, state", falling back to "city, country" when the state is empty.
                // For example, an empty state with country "US" yields "<city>, US".
                val cityStateCountryString = ("${airport.airportCity}, ${
                    when (airport.airportState.isEmpty()) {
                        true -> {
                            airport.airportCountry
                        }

                        else -> {
                            airport.airportState
                        }
                    }
                }")
                Text(
                    text = cityStateCountryString,
                    modifier = Modifier
                        .padding(horizontal = 16.dp),
                    color = DalbeVanTheme.colors.textOrIcon_c6,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = WUTypography.body2_a
                )
                Spacer4()
                Row(
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                ) {
                    // The hours text carries its own trailing spacer inside the animated block, so
                    // the 8 dp gap vanishes together with the hours.
                    AnimatedVisibility(
                        visible = airport.airportHours.isNotEmpty(),
                    ) {
                        Row(
                            verticalAlignment = Alignment.Top,
                            modifier = Modifier
                        ) {
                            Text(
                                text = airport.airportHours,
                                color = DalbeVanTheme.colors.textOrIcon_c6,
                                style = WUTypography.body2_a
                            )
                            Spacer(modifier = Modifier.width(8.dp))
                        }
                    }
                    // The description is animated in only when non-empty and is cut to one
                    // ellipsized line after the hours.
                    AnimatedVisibility(
                        visible = airport.airportDescription.isNotEmpty(),
                    ) {
                        Text(
                            text = airport.airportDescription,
                            color = DalbeVanTheme.colors.textOrIcon_c14,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = WUTypography.body2_a,
                        )
                    }
                }
                Spacer16()
            }
        }
    }
}

// The airport list container stacks up to four optional airport group sections (saved, recent,
// nearby, search results) inside a full-width column.
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun AirportListContainer(
    homeAirportIconImage: Pair<String, String>,
    saveAirportIconImage: Pair<String, String>,
    deleteAirportIconImage: Pair<String, String>,
    savedAirports: AirportGroup? = null,
    recentAirports: AirportGroup? = null,
    nearbyAirports: AirportGroup? = null,
    resultAirports: AirportGroup? = null,
    saveAirportClicked: (String) -> Unit,
    deleteAirportClicked: (String) -> Unit,
    onAirportSelect: (AirportDataClass) -> Unit,
) {
    // Each section is wrapped in `AnimatedVisibility`, so a group switching between null and
    // non-null animates in or out instead of jumping. Only the first section receives the delete
    // callback, and only the other three receive the save callback.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // `AirportGroupFirstSection` is called here, outside the visibility block, and its
        // returned content is handed to `AnimatedVisibility`. It therefore runs on every
        // composition and receives the group even while it is null.
        AnimatedVisibility(
            visible = savedAirports != null,
            content = AirportGroupFirstSection(
                savedAirports = savedAirports,
                homeAirportIconImage = homeAirportIconImage,
                saveAirportIconImage = saveAirportIconImage,
                deleteAirportIconImage = deleteAirportIconImage,
                deleteAirportClicked = deleteAirportClicked,
                onAirportSelect = onAirportSelect
            )
        )

        // Sections appear in a fixed order of saved, recent, nearby and results, whatever order
        // the groups become non-null in.
        AnimatedVisibility(
            visible = recentAirports != null,
            content = AirportGroupSecondSection(
                recentAirports = recentAirports,
                homeAirportIconImage = homeAirportIconImage,
                saveAirportIconImage = saveAirportIconImage,
                deleteAirportIconImage = deleteAirportIconImage,
                saveAirportClicked = saveAirportClicked,
                onAirportSelect = onAirportSelect
            )
        )

        // Unlike the first two sections, this builder runs inside the content lambda. The lambda
        // it returns is invoked right away with the `AnimatedVisibilityScope` receiver through
        // `(this)`.
        AnimatedVisibility(
            visible = nearbyAirports != null
        ) {
            AirportListContainerGroupContent(
                nearbyAirports = nearbyAirports,
                homeAirportIconImage = homeAirportIconImage,
                saveAirportIconImage = saveAirportIconImage,
                deleteAirportIconImage = deleteAirportIconImage,
                saveAirportClicked = saveAirportClicked,
                onAirportSelect = onAirportSelect
            )(this)
        }

        // The search-results section is built the same way as the nearby section. It appears last
        // in the column.
        AnimatedVisibility(
            visible = resultAirports != null
        ) {
            AirportListContainerResultContent(
                resultAirports = resultAirports,
                homeAirportIconImage = homeAirportIconImage,
                saveAirportIconImage = saveAirportIconImage,
                deleteAirportIconImage = deleteAirportIconImage,
                saveAirportClicked = saveAirportClicked,
                onAirportSelect = onAirportSelect
            )(this)
        }
    }
}

/**
 * `NewApi` is suppressed for the `java.time` calls used throughout. The picker derives everything
 * from its parameters on each composition: a trimmed grid of weeks for the viewed month, range
 * shading computed in one left-to-right pass over the cells, and a footer summary. The footer is
 * either the disabled button with a generic disclaimer or the chosen dates with a peak-day note.
 */
@SuppressLint("NewApi")
@Composable
fun SubPageDatePickerComposable(
    isSingleSelect: Boolean,
    pageTitle: String,
    currentlyViewedMonth: LocalDate,
    calendarStartDate2: LocalDate,
    calendarEndDate: LocalDate,
    onMonthIncrease: () -> Unit,
    onMonthDecrease: () -> Unit,
    selectedDates: List<LocalDate>,
    genericPeakDayDisclaimer: String,
    peakDays: List<PeakDay>,
    onDateSelect: (LocalDate, Boolean) -> Unit,
    onSaveDates: (List<LocalDate>) -> Unit,
    continueButtonCTA: String,
    incrementButtonUrl: String,
    incrementButtonColor: String,
    decrementButtonUrl: String,
    decrementButtonColor: String
) {
    // Both month and year must match, so the same month in another year does not count. On the
    // start month the decrement button is disabled, and on the end month the increment button is
    // disabled.
    val currentMonthIsCalendarStartMonth = currentlyViewedMonth.month == calendarStartDate2.month && currentlyViewedMonth.year == calendarStartDate2.year
    val currentMonthIsCalendarEndMonth = currentlyViewedMonth.month == calendarEndDate.month && currentlyViewedMonth.year == calendarEndDate.year
        // The outer column holds two parts: a centered column with the title, navigation and grid,
        // followed by the footer (button and peak-day messages).
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        )
        {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    pageTitle,
                    color = DalbeVanTheme.colors.textOrIcon_c1,
                    style = WUTypography.h5_b
                )
            Spacer4()
            // Navigation row: the decrement arrow, the month label and the increment arrow, spread
            // to the edges 32 dp in from each side.
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 32.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The click only calls the callback. The caller must change
                    // `currentlyViewedMonth` for the grid to move.
                    IconButton(
                        onClick = { onMonthDecrease() },
                        enabled = !currentMonthIsCalendarStartMonth,
                    ) {
                        // On the boundary month the button is disabled and the image gets an empty
                        // URL in place of the arrow URL.
                        ImageByUrl(
                            url = if (currentMonthIsCalendarStartMonth) "" else decrementButtonUrl,
                            modifier = Modifier.width(20.dp).height(20.dp),
                            tintColor = decrementButtonColor,
                        )
                    }
                }
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The label shows the full English (US) month name followed by the year.
                    Text(
                        "${currentlyViewedMonth.month.getDisplayName(TextStyle.FULL, Locale.US)} ${currentlyViewedMonth.year}",
                        color = DalbeVanTheme.colors.textOrIcon_c5,
                        style = WUTypography.h4_a
                    )
                }
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top,
                ) {
                    IconButton(
                        onClick = { onMonthIncrease() },
                        enabled = !currentMonthIsCalendarEndMonth,
                    ) {
                        // This mirrors the decrement side, disabled on the end month with an empty
                        // URL.
                        ImageByUrl(
                            url = if (currentMonthIsCalendarEndMonth) "" else incrementButtonUrl,
                            modifier = Modifier.width(20.dp).height(20.dp),
                            tintColor = incrementButtonColor,
                        )
                    }
                }

            }
            Spacer4()
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.Top,
            ) {
                // Nine header cells: the seven weekday letters starting from Sunday, with a blank
                // at each end. The blanks line up with the spacer cell each week row adds before
                // its first and after its last day. The required 48 dp width matches the 48 dp day
                // cells.
                listOf(" ", "S", "M", "T", "W", "T", "F", "S", " ").forEach {
                    Column(
                        modifier = Modifier.weight(1f).requiredWidth(48.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = it,
                            color = DalbeVanTheme.colors.textOrIcon_c6,
                            style = WUTypography.body2_a,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }
            Spacer20()
            WUDivider()
            Spacer4()

            // `date` holds the `DayOfWeek` of the 1st, whose value runs from Monday = 1 to Sunday
            // = 7. Cell `it` (1-based) shows day `it - value` when in range, otherwise blank. For
            // a 31-day month starting Wednesday (value 3), cells 4–34 hold days 1–31, cells 1–3
            // are blank, and cells 35–42 are blank. Column 1 is Sunday, so Monday the 1st lands in
            // column 2.
            val days: ArrayList<String> = arrayListOf()
            val date = LocalDate.of(currentlyViewedMonth.year, currentlyViewedMonth.month, 1).dayOfWeek
            (1..42).mapTo(days) { // 42 cells: six weeks of seven days
                when (it) {
                    in (date.value + 1)..(currentlyViewedMonth.lengthOfMonth() + date.value) -> (it - date.value).toString()
                    else -> ""
                }
            }
            // A month starting Sunday (value 7) puts day 1 in cell 8, leaving the first row all
            // blank. That row is dropped here.
            if (days[0] == "" && days[1] =="" && days[2] =="" && days[3] == "" && days[4] == "" && days[5] =="" && days[6] =="") {
                (1..7).forEach { days.removeAt(0) } // remove first week of empty days if present
            }
            // A trailing row of seven blanks is dropped as well. In the Wednesday example, cells
            // 36–42 go, leaving 35 cells (five weeks). A Saturday start with 31 days reaches cell
            // 37, so all six weeks stay. After removing seven cells from the front, at least 35
            // remain, so the seven index checks stay in bounds.
            if (days[days.lastIndex] == "" && days[days.lastIndex-1] == "" && days[days.lastIndex-2] == "" && days[days.lastIndex-3] == "" && days[days.lastIndex-4] == "" && days[days.lastIndex-5] == "" && days[days.lastIndex-6] == "") {
                (1..7).forEach { days.removeAt(days.lastIndex) } // remove last week of empty days if present
            }

            // Groups the cells into weeks of seven. Blanks become null, and days become dates via
            // `withDayOfMonth`, which keeps the year and month of `currentlyViewedMonth` whatever
            // its day.
            val allWeeks: ArrayList<List<LocalDate?>> = arrayListOf()
            repeat((days.size / 7)) { weekNumber ->
                val week: ArrayList<LocalDate?> = arrayListOf()
                (1..7).mapTo(week) {
                    if (days[weekNumber*7 + it - 1] == "") null else {
                        currentlyViewedMonth.withDayOfMonth(days[weekNumber * 7 + it - 1].toInt())
                    }
                }
                allWeeks.add(week)
            }

            // Plain local flag, not state, threaded through the cells in drawing order across all
            // weeks. It turns on at a selected date and off at the last selected date, so it marks
            // the cells between the range ends, including across week breaks.
            var selectedRangeBeingDrawn = false
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                allWeeks.forEach { week ->
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceAround,
                        verticalAlignment = Alignment.Top,
                    ) {
                        week.forEachIndexed { dayCount, it ->
                            val isSelectedDate = mutableStateOf(false)
                            // A match marks the cell selected and starts (or continues) the range.
                            // This happens before the leading spacer is drawn, so a week that
                            // opens on a selected date sees the flag already set.
                            selectedDates.forEach { selectedDate -> if (it == selectedDate) { isSelectedDate.value = true; selectedRangeBeingDrawn = true} }

                            // Leading spacer of each week row. It is shaded when a range is in
                            // progress, unless the week's first cell is the range start. The `&&`
                            // short-circuits, so `selectedDates[0]` is read only after a match,
                            // which means the list is non-empty.
                            if (dayCount == 0) {
                                Surface(color = if (selectedRangeBeingDrawn && it != selectedDates[0]) { DalbeVanTheme.colors.surface_s5 } else {Color.Transparent}) {
                                    Spacer(Modifier.weight(1f).requiredSize(48.dp))
                                }
                            }
                            // Closes the range on the last selected date, so later cells stay
                            // unshaded. With a single selected date, the flag is set and cleared
                            // on the same cell. The check runs before the trailing spacer, so a
                            // range ending on a week's last day leaves that spacer unshaded.
                            if (selectedRangeBeingDrawn && it == selectedDates.last()) selectedRangeBeingDrawn = false

                            val isPeakDay = mutableStateOf(false)
                            // `isPeakDay` turns on if any peak day equals this cell's date. Blank
                            // cells hold null and so never match.
                            peakDays.forEach { day -> if (it == day.peakDay) isPeakDay.value = true }

                            val isBeforeToday = mutableStateOf(false)
                            // Compared with `LocalDate.now()` on each composition. Past dates are
                            // greyed and cannot be clicked, while today itself stays enabled.
                            if (it != null && it < LocalDate.now()) isBeforeToday.value = true

                            Column(
                                modifier = Modifier.weight(1f),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                Surface(
                                    modifier = Modifier.requiredSize(48.dp),
                                    color = Color.Transparent,
                                ) {
                                    // The click is disabled for past and blank cells, and the
                                    // ripple is turned off. Blank cells also get the no-op action,
                                    // because `DateSelectAction` needs a non-null date.
                                    Box(
                                        modifier = Modifier.clickable(
                                            interactionSource = remember { MutableInteractionSource() },
                                            indication = null, // <- disable ripple
                                            enabled = !isBeforeToday.value && it != null,
                                            onClick = if (it != null) DateSelectAction(onDateSelect, it, isSelectedDate) else DatePickerNoOpAction,
                                        ),
                                        contentAlignment = Alignment.Center,
                                    ) {
                                        // Every selected date gets the circle. In range mode with
                                        // distinct first and second dates, the start gets the
                                        // right-half canvas, the end the left-half canvas and any
                                        // other selected date the full canvas. Reaching here means
                                        // a match, so the list is non-empty, and `size != 1` makes
                                        // index 1 valid.
                                        if (isSelectedDate.value) {
                                            Canvas(
                                                modifier = Modifier.fillMaxSize(), onDraw = DatePickerCircleCanvas)
                                            if (isSingleSelect.not() && selectedDates.size != 1 && selectedDates[0] != selectedDates[1]) {
                                                when (it) {
                                                    selectedDates[0] -> {
                                                        Canvas(
                                                            modifier = Modifier.fillMaxSize(),
                                                            onDraw = DatePickerRightHalfCanvas
                                                        )
                                                    }
                                                    selectedDates.last() -> {
                                                        Canvas(
                                                            modifier = Modifier.fillMaxSize(),
                                                            onDraw = DatePickerLeftHalfCanvas
                                                        )
                                                    }
                                                    else -> {
                                                        Canvas(
                                                            modifier = Modifier.fillMaxSize(),
                                                            onDraw = DatePickerFullCanvas
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                        // Blank cells that fall inside a running range, such as
                                        // the padding before the 1st when the range continues from
                                        // an earlier week, get the alternate full canvas.
                                        if (it == null && selectedRangeBeingDrawn) {
                                            Canvas(
                                                modifier = Modifier.fillMaxSize(),
                                                onDraw = DatePickerFullCanvasAlt
                                            )
                                        }
                                        Text(
                                            text = it?.dayOfMonth?.toString() ?: "",
                                            color = when {
                                                isBeforeToday.value -> DalbeVanTheme.colors.textOrIcon_c7
                                                isPeakDay.value -> DalbeVanTheme.colors.textOrIcon_c14
                                                isSelectedDate.value-> DalbeVanTheme.colors.textOrIcon_c15
                                                else -> DalbeVanTheme.colors.textOrIcon_c18
                                            },
                                            style = WUTypography.body2_b,
                                            textAlign = TextAlign.Center,
                                        )
                                        // This column fills the cell's height and aligns to the
                                        // top, so the peak dot sits above the centered day number
                                        // instead of beside it.
                                        Column(
                                            modifier = Modifier.fillMaxHeight(),
                                            verticalArrangement = Arrangement.Top,
                                            horizontalAlignment = Alignment.CenterHorizontally,
                                        ){
                                            Text(
                                                text = if (isPeakDay.value) "\u00b7" else "",
                                                color = DalbeVanTheme.colors.textOrIcon_c14,
                                                style = WUTypography.body2_b,
                                                textAlign = TextAlign.Center
                                            )
                                        }
                                    }
                                }
                            }
                            // Trailing spacer after each week's last cell. It is shaded if the
                            // range is still open at that point.
                            if (dayCount == week.lastIndex) {
                                Surface(color = if (selectedRangeBeingDrawn) {
                                    DalbeVanTheme.colors.surface_s5
                                } else {Color.Transparent}) {
                                    Spacer(Modifier.weight(1f).requiredSize(48.dp))
                                }
                            }
                        }
                    }
                    // Puts an 8 dp gap below each week row.
                    Spacer8()
                }
            }
            Spacer24()
            }
            // Takes the message of the first peak day matching the first selected date, or empty
            // if there is no selection or no match. The end message is looked up only when more
            // than one date is selected.
            val startPeakDayMessage =
                if (selectedDates.isNotEmpty()) peakDays.firstOrNull { it.peakDay == selectedDates[0] }?.peakDayMessage ?: "" else ""
            val endPeakDayMessage =
                if (selectedDates.size > 1) peakDays.firstOrNull { it.peakDay == selectedDates.last() }?.peakDayMessage ?: "" else ""
            // With nothing selected, the continue button is shown disabled, with the generic
            // peak-day disclaimer instead of a date summary.
            if (selectedDates.isEmpty()) {
                Column(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer42()
                    // The button is shown with `isEnabled = false`. Its `onClick` would pass the
                    // empty selection.
                    AtomButtonPrimary(
                        text = continueButtonCTA,
                        isEnabled = false,
                        onClick = { onSaveDates(selectedDates) },
                    )
                    Spacer12()
                    Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        Text(
                            "\u00b7 ",
                            color = DalbeVanTheme.colors.textOrIcon_c14,
                            style = WUTypography.body2_b
                        )
                        Text(
                            text = genericPeakDayDisclaimer,
                            color = DalbeVanTheme.colors.textOrIcon_c6,
                            style = WUTypography.body2_a
                        )
                    }
                }
            } else {
                Column(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The heading depends on mode: single select shows a plain heading, a range
                    // with one date shows a trailing dash, and a range with two or more dates
                    // names the return date.
                    Text(
                        text = if (isSingleSelect) "Selected Departure Date" else if (selectedDates.size == 1) {
                            "Selected Departure Date - "
                        } else "Selected Departure Date - return date",
                        color = DalbeVanTheme.colors.textOrIcon_c6,
                        style = WUTypography.body2_a
                    )

                    Spacer8()
                    // The first date is formatted as "Weekday, Month day, year" in US English. In
                    // range mode " -" is appended, even before a return date is chosen.
                    Text(
                        text = selectedDates[0].dayOfWeek.getDisplayName(TextStyle.FULL, Locale.US) + ", " + selectedDates[0].month.getDisplayName(TextStyle.FULL, Locale.US) + " " + selectedDates[0].dayOfMonth + ", " +selectedDates[0].year + if (isSingleSelect) "" else " -",
                        color = DalbeVanTheme.colors.textOrIcon_c5,
                        style = WUTypography.h4_a
                    )
                    // The return line appears only in range mode with at least two dates, and it
                    // uses the last selected date.
                    if (isSingleSelect.not() && selectedDates.size > 1) {
                        Spacer4()
                        Text(
                            text = selectedDates.last().dayOfWeek.getDisplayName(TextStyle.FULL, Locale.US) + ", " + selectedDates.last().month.getDisplayName(TextStyle.FULL, Locale.US) + " " + selectedDates.last().dayOfMonth + ", " +selectedDates.last().year,
                            color = DalbeVanTheme.colors.textOrIcon_c5,
                            style = WUTypography.h4_a
                        )
                    }

                    Spacer20()
                    // In range mode the button stays disabled until a second date is picked.
                    // Single select enables it with any selection.
                    AtomButtonPrimary(
                        text = continueButtonCTA,
                        isEnabled = isSingleSelect || selectedDates.size > 1,
                        onClick = { onSaveDates(selectedDates) },
                    )
                }
                // The spacer and the peak row sit outside the padded column. The `if` without
                // braces governs only the Row.
                Spacer12()
                if (endPeakDayMessage.isNotEmpty() || startPeakDayMessage.isNotEmpty())
                Row(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        "\u00b7 ",
                        color = DalbeVanTheme.colors.textOrIcon_c14,
                        style = WUTypography.body2_b
                    )
                    // When both ends have a message, only the end date's message is shown.
                    Text(
                        text = if (endPeakDayMessage.isEmpty()) startPeakDayMessage else endPeakDayMessage,
                        color = DalbeVanTheme.colors.textOrIcon_c6,
                        style = WUTypography.body2_a
                    )
                }
            }
        }
}
