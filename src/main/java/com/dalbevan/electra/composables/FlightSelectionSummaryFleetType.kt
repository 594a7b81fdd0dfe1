package com.dalbevan.electra.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dalbevan.electra.theme.LocalAmbientDalbeVanColors
import com.dalbevan.electra.theme.WUTypography

/**
 * Shows the fleet type as a tag, coloured from whatever LocalAmbientDalbeVanColors provides at
 * this point in composition.
 */
class FlightSelectionSummaryFleetType(val fleetType: String) {
    @Composable
    operator fun invoke() {
        Text(
            text = fleetType,
            style = WUTypography.tag1_a,
            color = LocalAmbientDalbeVanColors.current.textOrIcon_c15,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
        )
    }
}
