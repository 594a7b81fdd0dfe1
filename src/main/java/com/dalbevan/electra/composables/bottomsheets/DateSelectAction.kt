/*
 * A click handler bound to one day that passes that date and the selection flag to onDateSelect.
 */
package com.dalbevan.electra.composables.bottomsheets

import androidx.compose.runtime.MutableState
import java.time.LocalDate

class DateSelectAction(
    private val onDateSelect: (LocalDate, Boolean) -> Unit,
    private val dayInAWeek: LocalDate,
    private val isSelectedDate: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // The flag is read when the handler runs, not when it is built, so later state changes are
        // seen.
        onDateSelect(dayInAWeek, isSelectedDate.value)
    }
}
