/*
 * Wraps a call to AirportListContainer in an object of the no-argument composable function type.
 * The object holds the icon pairs, the four airport groups and the three callbacks until it is
 * invoked.
 */
package com.dalbevan.electra.composables.bottomsheets

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable

// Re-runs AirportListContainer with the captured arguments.
@ExperimentalAnimationApi
class AirportListContainerLambda(
    private val homeAirportIconImage: Pair<String, String>,
    private val saveAirportIconImage: Pair<String, String>,
    private val deleteAirportIconImage: Pair<String, String>,
    private val savedAirports: AirportGroup?,
    private val recentAirports: AirportGroup?,
    private val nearbyAirports: AirportGroup?,
    private val resultAirports: AirportGroup?,

    private val saveAirportClicked: (iata: String) -> Unit,
    private val deleteAirportClicked: (iata: String) -> Unit,

    private val onAirportSelect: (airport: AirportDataClass?) -> Unit,
) : @Composable () -> Unit {

    @Composable
    override operator fun invoke() {
        // The arguments are positional, so reordering the fields or the callee's parameters can
        // silently swap values of the same type, such as the three icon pairs or the four groups.
        AirportListContainer(
            homeAirportIconImage,
            saveAirportIconImage,
            deleteAirportIconImage,
            savedAirports,
            recentAirports,
            nearbyAirports,
            resultAirports,
            saveAirportClicked,
            deleteAirportClicked,
            onAirportSelect,
        )
    }
}
