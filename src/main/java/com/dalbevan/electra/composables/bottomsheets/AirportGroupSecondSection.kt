/*
 * Builds the content for the second airport group in the same column layout as the first: the
 * title, a small spacer, the rows, and a closing spacer. Here each row comes from
 * AirportListItemSecond, so the caller's save callback is passed through and deleting does
 * nothing.
 */
package com.dalbevan.electra.composables.bottomsheets

import androidx.compose.animation.AnimatedVisibilityScope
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
 * Returns a composable lambda for AnimatedVisibilityScope, and it is composed only when the caller
 * invokes it.
 */
internal fun AirportGroupSecondSection(
    recentAirports: AirportGroup?,
    homeAirportIconImage: Pair<String, String>,
    saveAirportIconImage: Pair<String, String>,
    deleteAirportIconImage: Pair<String, String>,
    saveAirportClicked: (String) -> Unit,
    onAirportSelect: (AirportDataClass) -> Unit
): @Composable AnimatedVisibilityScope.() -> Unit = {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null group falls back to an empty title, drawn with the same color and style as the
        // first section.
        Text(
            text = recentAirports?.groupName ?: "",
            modifier = Modifier.padding(horizontal = 16.dp),
            color = LocalAmbientDalbeVanColors.current.textOrIcon,
            style = WUTypography.body1_a
        )

        // Small gap between the title and the list.
        Spacer4()

        // A null group or null airport list gives an empty row list instead of a crash. Otherwise
        // there is one row lambda per airport, in list order, with dividers requested and 16 dp
        // padding.
        MoleculeCarouselListLine(
            recentAirports?.listOfAirports?.map { currentItem ->
                AirportListItemSecond(
                    airport = currentItem,
                    homeAirportIconImage = homeAirportIconImage,
                    saveAirportIconImage = saveAirportIconImage,
                    deleteAirportIconImage = deleteAirportIconImage,
                    saveAirportClicked = saveAirportClicked,
                    onAirportSelect = onAirportSelect
                )
            } ?: listOf(),
            dividerLeadingAndTrailingPadding = 16.dp,
            showDividers = true
        )

        // Closing spacer, matching the first section, so both groups end with the same spacing.
        Spacer24()
    }

}
