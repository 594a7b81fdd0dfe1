package com.dalbevan.electra.composables

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Captures every argument of one AirportToAirportTextGroup call so it can be replayed with any
 * Composer.
 */
class AirportToAirportTextGroupContent(
    private val modifier: Modifier,
    private val isGrayedOutStyleType: Boolean,
    private val departureText1: String,
    private val departureText2: String,
    private val arrivalText1: String,
    private val arrivalText2: String,
    private val planeIconImage: Pair<String, String>,
    private val changed: Int,
    private val default: Int,
): Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, unused: Int) {
        // The incoming Int is ignored. The captured flags are reused with bit 0 set, and default
        // passes through unchanged.
        AirportToAirportTextGroup(
            modifier = modifier,
            isGrayedOutStyleType = isGrayedOutStyleType,
            departureText1 = departureText1,
            departureText2 = departureText2,
            arrivalText1 = arrivalText1,
            arrivalText2 = arrivalText2,
            planeIconImage = planeIconImage,
            composer = composer,
            changed = changed or 0b1,
            default = default,
        )
    }
}
