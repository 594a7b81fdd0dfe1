/*
 * Turns a fixed set of route-text arguments into a plain composable lambda. The constructor stores
 * them, and each invoke() forwards them unchanged to AirportToAirportTextGroup.
 */
package com.dalbevan.electra.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Captures every argument of one AirportToAirportTextGroup call so it can be replayed as a
 * composable lambda.
 */
class AirportToAirportTextGroupContent(
    private val modifier: Modifier,
    private val isGrayedOutStyleType: Boolean,
    private val departureText1: String,
    private val departureText2: String,
    private val arrivalText1: String,
    private val arrivalText2: String,
    private val planeIconImage: Pair<String, String>,
): @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Named arguments stop the two departure strings and the two arrival strings from being
        // swapped if either parameter list is reordered.
        AirportToAirportTextGroup(
            modifier = modifier,
            isGrayedOutStyleType = isGrayedOutStyleType,
            departureText1 = departureText1,
            departureText2 = departureText2,
            arrivalText1 = arrivalText1,
            arrivalText2 = arrivalText2,
            planeIconImage = planeIconImage,
        )
    }
}
