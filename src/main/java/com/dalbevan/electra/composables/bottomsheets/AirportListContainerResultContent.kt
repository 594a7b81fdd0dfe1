/*
 * Shows the airport group held in resultAirports as a composable block that takes an
 * AnimatedVisibilityScope. It is laid out like the grouped content: the group name as a header,
 * then one SearchAirportResult per airport handed to MoleculeCarouselListLine. Saving is enabled
 * on every row, and save and select events are forwarded to the constructor's callbacks.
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
 * Because the scope is part of the function type, an instance fits any slot that expects a
 * composable taking AnimatedVisibilityScope.
 */
@ExperimentalAnimationApi
class AirportListContainerResultContent(
    private val resultAirports: AirportGroup?,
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
            // When resultAirports is null the header is drawn with an empty string rather than
            // skipped.
            Text(
                text = resultAirports?.groupName ?: "",
                modifier = Modifier
                    .padding(
                        horizontal = 16.dp
                    ),
                color = LocalAmbientDalbeVanColors.current.textOrIcon,
                style = WUTypography.body1_a
            )
            Spacer4()
            // The list is rebuilt on each recomposition, and its entries are composed only when
            // the carousel invokes them.
            val buttons = arrayListOf<@Composable () -> Unit>()
            // Null results or a null list give zero entries. Otherwise there is one entry per
            // airport, in order, each bound to its own airport.
            resultAirports?.listOfAirports?.forEach {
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
            // This trailing space is added even when the result list is empty.
            Spacer24()
        }
    }
}
