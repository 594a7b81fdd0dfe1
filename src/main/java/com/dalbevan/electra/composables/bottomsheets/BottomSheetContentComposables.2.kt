package com.dalbevan.electra.composables.bottomsheets

import android.annotation.SuppressLint
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dalbevan.electra.composables.AtomButtonPrimary
import com.dalbevan.electra.composables.ImageByUrl
import com.dalbevan.electra.composables.Spacer12
import com.dalbevan.electra.composables.Spacer20
import com.dalbevan.electra.composables.Spacer24
import com.dalbevan.electra.composables.Spacer4
import com.dalbevan.electra.composables.Spacer42
import com.dalbevan.electra.composables.Spacer8
import com.dalbevan.electra.composables.WUDivider
import com.dalbevan.electra.theme.WUTypography
import com.dalbevan.electra.theme.DalbeVanTheme
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale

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
    // Month and year are compared together so the same month in another year does not count. On
    // the boundary month the arrow on that side is disabled.
    val currentMonthIsCalendarStartMonth = currentlyViewedMonth.month == calendarStartDate2.month && currentlyViewedMonth.year == calendarStartDate2.year
    val currentMonthIsCalendarEndMonth = currentlyViewedMonth.month == calendarEndDate.month && currentlyViewedMonth.year == calendarEndDate.year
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
                    IconButton(
                        onClick = { onMonthDecrease() },
                        enabled = !currentMonthIsCalendarStartMonth,
                    ) {
                        ImageByUrl(
                            url = if (currentMonthIsCalendarStartMonth) "" else decrementButtonUrl,
                            modifier = Modifier.width(20.dp).height(20.dp),
                            color = decrementButtonColor,
                        )
                    }
                }
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Locale.US is used regardless of device locale, so month names are always
                    // English.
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
                        ImageByUrl(
                            url = if (currentMonthIsCalendarEndMonth) "" else incrementButtonUrl,
                            modifier = Modifier.width(20.dp).height(20.dp),
                            color = incrementButtonColor,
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
                // Nine labels: the blank ones at each end line up with the 48dp spacer cells added
                // before the first and after the last day of every week row.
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

            val days: ArrayList<String> = arrayListOf()
            // dayOfWeek.value is ISO, Monday = 1 through Sunday = 7, while the header starts on
            // Sunday. So there are date.value leading blanks: a month starting on Monday gets 1
            // blank and day 1 lands in the Monday column. A month starting on Sunday gets 7
            // blanks, which puts day 1 on the second row.
            val date = LocalDate.of(currentlyViewedMonth.year, currentlyViewedMonth.month, 1).dayOfWeek
            (1..42).mapTo(days) { // 42 cells: six weeks of seven days
                when (it) {
                    in (date.value + 1)..(currentlyViewedMonth.lengthOfMonth() + date.value) -> (it - date.value).toString()
                    else -> ""
                }
            }
            // A fully empty first week only happens when the month starts on Sunday (7 leading
            // blanks); dropping it moves day 1 to the first cell.
            if (days[0] == "" && days[1] =="" && days[2] =="" && days[3] == "" && days[4] == "" && days[5] =="" && days[6] =="") {
                (1..7).forEach { days.removeAt(0) } // remove first week of empty days if present
            }
            // Checked once only; one trailing row is dropped when the month ends by cell 35. A
            // 28-day month starting on Monday fills cells 2 to 29; removing the last 7 leaves 35
            // cells. days.size ends up 42, 35 or 28, always a multiple of 7.
            if (days[days.lastIndex] == "" && days[days.lastIndex-1] == "" && days[days.lastIndex-2] == "" && days[days.lastIndex-3] == "" && days[days.lastIndex-4] == "" && days[days.lastIndex-5] == "" && days[days.lastIndex-6] == "") {
                (1..7).forEach { days.removeAt(days.lastIndex) } // remove last week of empty days if present
            }

            val allWeeks: ArrayList<List<LocalDate?>> = arrayListOf()
            // Exact division, since 42 cells minus whole weeks of 7 leaves no remainder.
            repeat((days.size / 7)) { weekNumber ->
                val week: ArrayList<LocalDate?> = arrayListOf()
                (1..7).mapTo(week) {
                    if (days[weekNumber*7 + it - 1] == "") null else {
                        // withDayOfMonth keeps the viewed month and year, so each cell becomes a
                        // full date comparable with selectedDates and peakDays.
                        currentlyViewedMonth.withDayOfMonth(days[weekNumber * 7 + it - 1].toInt())
                    }
                }
                allWeeks.add(week)
            }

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
                            selectedDates.forEach { selectedDate -> if (it == selectedDate) { isSelectedDate.value = true; selectedRangeBeingDrawn = true} }

                            if (dayCount == 0) {
                                Surface(color = if (selectedRangeBeingDrawn && it != selectedDates[0]) { DalbeVanTheme.colors.surface_s5 } else {Color.Transparent}) {
                                    Spacer(Modifier.weight(1f).requiredSize(48.dp))
                                }
                            }
                            // Must run after the leading spacer and before the cell and trailing
                            // spacer. That way the trailing spacer and later blank cells are not
                            // shaded once the range has ended.
                            if (selectedRangeBeingDrawn && it == selectedDates.last()) selectedRangeBeingDrawn = false

                            val isPeakDay = mutableStateOf(false)
                            peakDays.forEach { day -> if (it == day.peakDay) isPeakDay.value = true }

                            val isBeforeToday = mutableStateOf(false)
                            // Compared against LocalDate.now() on every composition; past days are
                            // greyed out and cannot be clicked.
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
                                    Box(
                                        modifier = Modifier.clickable(
                                            interactionSource = remember { MutableInteractionSource() },
                                            indication = null, // <- disable ripple
                                            enabled = !isBeforeToday.value && it != null,
                                            onClick = if (it != null) { { onDateSelect(it, isSelectedDate.value) } } else { {} },
                                        ),
                                        contentAlignment = Alignment.Center,
                                    ) {
                                        if (isSelectedDate.value) {
                                            Canvas(
                                                modifier = Modifier.fillMaxSize()) { drawSelectedDate() }
                                            // The size check short-circuits before
                                            // selectedDates[1] is read; isSelectedDate guarantees
                                            // at least one element. When both entries are the same
                                            // day, only the plain selection circle is drawn.
                                            if (isSingleSelect.not() && selectedDates.size != 1 && selectedDates[0] != selectedDates[1]) {
                                                when (it) {
                                                    // The start is tested before the end; any other
                                                    // selected date in between is drawn as the middle of
                                                    // the range.
                                                    selectedDates[0] -> {
                                                        Canvas(
                                                            modifier = Modifier.fillMaxSize()
                                                        ) { drawRangeStart() }
                                                    }
                                                    selectedDates.last() -> {
                                                        Canvas(
                                                            modifier = Modifier.fillMaxSize()
                                                        ) { drawRangeEnd() }
                                                    }
                                                    else -> {
                                                        Canvas(
                                                            modifier = Modifier.fillMaxSize()
                                                        ) { drawRangeMiddle() }
                                                    }
                                                }
                                            }
                                        }
                                        // Only trailing blanks can be reached with the flag on,
                                        // because leading blanks come before any selected date of
                                        // this month. They are shaded when the range runs past the
                                        // month's last day.
                                        if (it == null && selectedRangeBeingDrawn) {
                                            Canvas(
                                                modifier = Modifier.fillMaxSize()
                                            ) { drawEmptyRangeCell() }
                                        }
                                        Text(
                                            text = it?.dayOfMonth?.toString() ?: "",
                                            color = when {
                                                // Precedence: past beats peak, and peak beats
                                                // selected.
                                                isBeforeToday.value -> DalbeVanTheme.colors.textOrIcon_c7
                                                isPeakDay.value -> DalbeVanTheme.colors.textOrIcon_c14
                                                isSelectedDate.value-> DalbeVanTheme.colors.textOrIcon_c15
                                                else -> DalbeVanTheme.colors.textOrIcon_c18
                                            },
                                            style = WUTypography.body2_b,
                                            textAlign = TextAlign.Center,
                                        )
                                        Column(
                                            modifier = Modifier.fillMaxHeight(),
                                            verticalArrangement = Arrangement.Top,
                                            horizontalAlignment = Alignment.CenterHorizontally,
                                        ){
                                            // The dot marks peak days and matches the bullet in
                                            // front of the peak-day disclaimer below.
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
                            if (dayCount == week.lastIndex) {
                                Surface(color = if (selectedRangeBeingDrawn) {
                                    DalbeVanTheme.colors.surface_s5
                                } else {Color.Transparent}) {
                                    Spacer(Modifier.weight(1f).requiredSize(48.dp))
                                }
                            }
                        }
                    }
                    Spacer8()
                }
            }
            Spacer24()
            }
            // The start message comes from the first selected date. The end message is only looked
            // up when there are two or more dates, so a single date is never reported twice.
            val startPeakDayMessage =
                if (selectedDates.isNotEmpty()) peakDays.firstOrNull { it.peakDay == selectedDates[0] }?.peakDayMessage ?: "" else ""
            val endPeakDayMessage =
                if (selectedDates.size > 1) peakDays.firstOrNull { it.peakDay == selectedDates.last() }?.peakDayMessage ?: "" else ""
            // With nothing selected, the continue button is shown with the generic peak-day
            // disclaimer instead of a date summary.
            if (selectedDates.isEmpty()) {
                Column(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer42()
                    AtomButtonPrimary(
                        text = continueButtonCTA,
                        isDisabled = false,
                        onButtonTap = { onSaveDates(selectedDates) },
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
                    Text(
                        text = if (isSingleSelect) "Selected Departure Date" else if (selectedDates.size == 1) {
                            "Selected Departure Date - "
                        } else "Selected Departure Date - return date",
                        color = DalbeVanTheme.colors.textOrIcon_c6,
                        style = WUTypography.body2_a
                    )

                    Spacer8()
                    // Formats as "Weekday, Month D, YYYY" in US English. In multi-select mode a
                    // trailing " -" joins it to the return date below.
                    Text(
                        text = selectedDates[0].dayOfWeek.getDisplayName(TextStyle.FULL, Locale.US) + ", " + selectedDates[0].month.getDisplayName(TextStyle.FULL, Locale.US) + " " + selectedDates[0].dayOfMonth + ", " +selectedDates[0].year + if (isSingleSelect) "" else " -",
                        color = DalbeVanTheme.colors.textOrIcon_c5,
                        style = WUTypography.h4_a
                    )
                    if (isSingleSelect.not() && selectedDates.size > 1) {
                        Spacer4()
                        Text(
                            text = selectedDates.last().dayOfWeek.getDisplayName(TextStyle.FULL, Locale.US) + ", " + selectedDates.last().month.getDisplayName(TextStyle.FULL, Locale.US) + " " + selectedDates.last().dayOfMonth + ", " +selectedDates.last().year,
                            color = DalbeVanTheme.colors.textOrIcon_c5,
                            style = WUTypography.h4_a
                        )
                    }

                    Spacer20()
                    AtomButtonPrimary(
                        text = continueButtonCTA,
                        isDisabled = isSingleSelect || selectedDates.size > 1,
                        onButtonTap = { onSaveDates(selectedDates) },
                    )
                }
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
                    Text(
                        text = if (endPeakDayMessage.isEmpty()) startPeakDayMessage else endPeakDayMessage,
                        color = DalbeVanTheme.colors.textOrIcon_c6,
                        style = WUTypography.body2_a
                    )
                }
            }
        }
}
