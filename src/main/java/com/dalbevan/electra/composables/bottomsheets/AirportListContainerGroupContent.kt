/*
 * Shows one named group of airports as a composable block that takes an AnimatedVisibilityScope.
 * The constructor captures the group, three icon pairs and two callbacks. Each call lays out a
 * column with the group name as a header, then wraps every airport in its own SearchAirportResult
 * lambda and hands that list to MoleculeCarouselListLine. Save and select events go straight to
 * the captured callbacks, and saving is enabled on every row.
 */
package com.dalbevan.electra.composables.bottomsheets

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dalbevan.electra.composables.MoleculeCarouselListLine
import com.dalbevan.electra.composables.Spacer24
import com.dalbevan.electra.composables.Spacer4
import com.dalbevan.electra.theme.LocalAmbientDalbeVanColors
import com.dalbevan.electra.theme.WUTypography

/**
 * The class implements the composable function type, so an instance can be stored and later called
 * like a lambda, as content(scope).
 */
@ExperimentalAnimationApi
class AirportListContainerGroupContent(
    private val nearbyAirports: AirportGroup?,
    private val homeAirportIconImage: Pair<String, String>,
    private val saveAirportIconImage: Pair<String, String>,
    private val deleteAirportIconImage: Pair<String, String>,

    private val saveAirportClicked: (iata: String) -> Unit,

    private val onAirportSelect: (airport: AirportDataClass) -> Unit
) : @Composable (AnimatedVisibilityScope) -> Unit {

    @Composable
    override operator fun invoke(scope: AnimatedVisibilityScope) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null group still draws the header, with an empty string, so the spacers below stay
            // in place.
            Text(
                text = nearbyAirports?.groupName ?: "",
                modifier = Modifier
                    .padding(
                        horizontal = 16.dp
                    ),
                color = LocalAmbientDalbeVanColors.current.textOrIcon,
                style = WUTypography.body1_a
            )
            Spacer4()
            // The list is rebuilt on every recomposition. Each entry is a deferred composable that
            // runs only when MoleculeCarouselListLine invokes it.
            val buttons = arrayListOf<@Composable () -> Unit>()
            // A null group or a null list leaves buttons empty. A group of three airports gives
            // three entries in list order, and each entry captures its own airport as it.
            nearbyAirports?.listOfAirports?.forEach {
                buttons.add {
                    SearchAirportResult(
                        airport = it,
                        homeAirportIconImage = homeAirportIconImage,
                        saveAirportIconImage = saveAirportIconImage,
                        deleteAirportIconImage = deleteAirportIconImage,
                        enableSaving = true,
                        saveAirportClicked = saveAirportClicked,
                        deleteAirportClicked = {

                        },
                        onAirportSelect = onAirportSelect,
                    )
                }
            }
            MoleculeCarouselListLine(lambdas = buttons, 16.dp, true)
            Spacer24()
        }
    }
}
