/*
 * Draws the left arrow as a 20 by 20 dp image loaded by URL, taking the URL from the pair's first
 * value and the content description from its second.
 */
package com.dalbevan.electra.composables

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class FlightSelectionSummaryLeftArrowIcon(val leftArrowIconImage: Pair<String, String>) {
    @Composable
    operator fun invoke() {
        val imageUrl = leftArrowIconImage.first
        val imageContentDescription = leftArrowIconImage.second
        ImageByUrl(
            url = imageUrl, modifier = Modifier
                .width(20.dp)
                .height(20.dp), contentDescription = imageContentDescription
        )
    }
}
