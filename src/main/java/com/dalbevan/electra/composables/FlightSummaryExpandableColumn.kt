/*
 * Supplies the body for an animated-visibility block as a full-width, top-aligned, start-aligned
 * column that puts Spacer20 above the caller's expandable content.
 */
package com.dalbevan.electra.composables

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

private class FlightSummaryExpandableColumn(
    private val expandableContent: @Composable () -> Unit
) : @Composable (AnimatedVisibilityScope) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Spacer20 is emitted first, so it always sits above the expandable content and is
            // shown or hidden together with it.
            Spacer20()
            expandableContent()
        }
    }
}
