package com.dalbevan.app2.screens.loggedin.fly

import java.time.LocalDate

class DatesPicked(private val viewModel: FlyScreenViewModel) : (String) -> Unit {
    override fun invoke(dates: String) {
        // Expects "yyyy-MM-dd", or "yyyy-MM-dd_yyyy-MM-dd" for a range; a single date sends no end
        // date (year2 0), and the time picker opens next.
        val start = LocalDate.parse(dates.split("_")[0])
        val end = dates.split("_").getOrNull(1)?.let { LocalDate.parse(it) }
        viewModel.dateSelected(start.year, start.monthValue, start.dayOfMonth, end?.year ?: 0, end?.monthValue ?: 0, end?.dayOfMonth ?: 0, true)
    }
}
