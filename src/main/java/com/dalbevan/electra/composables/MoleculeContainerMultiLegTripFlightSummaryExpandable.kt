/*
 * Composable content for an AnimatedVisibilityScope slot that lays out a full-width column,
 * aligned top and start. The column holds a Spacer20 gap first, then the wrapped content; the
 * scope parameter itself is not used.
 */
package com.dalbevan.electra.composables

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class MoleculeContainerMultiLegTripFlightSummaryExpandable(
    private val expandableContent: @Composable () -> Unit
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        Column(
            modifier = Modifier.fillMaxWidth(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The spacer sits inside the animated column, so it appears and disappears together
            // with the content.
            Spacer20()
            expandableContent.invoke()
        }
    }
}
