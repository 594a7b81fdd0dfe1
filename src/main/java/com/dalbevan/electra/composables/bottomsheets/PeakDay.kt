package com.dalbevan.electra.composables.bottomsheets

import java.time.LocalDate

/**
 * Data class for a peak day and its corresponding message
 *
 * @param peakDay the date of the peak day
 * @param peakDayMessage the message for the peak day
 */
data class PeakDay(
    val peakDay: LocalDate?,
    val peakDayMessage: String,
)
