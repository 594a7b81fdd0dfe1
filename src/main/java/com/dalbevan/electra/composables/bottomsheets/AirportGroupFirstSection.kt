/*
 * Builds the content for the first airport group of a bottom sheet as a full-width column: the
 * group name, a small spacer, a list of airport rows, and a larger closing spacer. Each airport in
 * the group is turned into a row lambda by AirportListItemFirst. That row passes the delete and
 * select callbacks on to SearchAirportResult.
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
 * Returns a composable lambda scoped to AnimatedVisibilityScope instead of drawing directly, so
 * nothing is composed until the caller invokes it inside that scope.
 */
internal fun AirportGroupFirstSection(
    savedAirports: AirportGroup?,
    homeAirportIconImage: Pair<String, String>,
    saveAirportIconImage: Pair<String, String>,
    deleteAirportIconImage: Pair<String, String>,
    deleteAirportClicked: (String) -> Unit,
    onAirportSelect: (AirportDataClass) -> Unit
): @Composable AnimatedVisibilityScope.() -> Unit = {

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null group shows an empty title instead of failing, and the title gets 16 dp
        // horizontal padding.
        Text(
            text = savedAirports?.groupName ?: "",
            modifier = Modifier.padding(horizontal = 16.dp),
            color = LocalAmbientDalbeVanColors.current.textOrIcon,
            style = WUTypography.body1_a
        )

        // Small gap between the title and the list.
        Spacer4()

        // Row lambdas are built for every airport; a null group or null list becomes an empty
        // list, so zero rows are passed. For example, three airports give three row lambdas, with
        // dividers requested and 16 dp divider padding.
        MoleculeCarouselListLine(
            savedAirports?.listOfAirports?.map { currentItem ->
                AirportListItemFirst(
                    airport = currentItem,
                    homeAirportIconImage = homeAirportIconImage,
                    saveAirportIconImage = saveAirportIconImage,
                    deleteAirportIconImage = deleteAirportIconImage,
                    deleteAirportClicked = deleteAirportClicked,
                    onAirportSelect = onAirportSelect
                )
            } ?: listOf(),
            dividerLeadingAndTrailingPadding = 16.dp,
            showDividers = true
        )

        // Closes the column with the larger spacer after the list.
        Spacer24()
    }

}
