/*
 * Builds a row measure policy while opening composer groups by hand, reaching Compose internals
 * through the suppressed visibility checks. Both groups it starts are still open on return, so the
 * caller must end them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dalbevan.electra.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.layout.MeasurePolicy

// Opens the row's group, builds its measure policy, then opens the layout group.
@Composable
fun startRowMeasurePolicy(
    composer: Composer,
    rowGroupKey: Int,
    horizontalArrangement: Arrangement.Horizontal,
    verticalAlignment: BiasAlignment.Vertical,
    layoutGroupKey: Int,
): MeasurePolicy {
    composer.startReplaceableGroup(rowGroupKey)
    val policy = rowMeasurePolicy(horizontalArrangement, verticalAlignment)
    // The layout group opens inside the row group, so the caller ends the layout group first and
    // then the row group.
    composer.startReplaceableGroup(layoutGroupKey)
    return policy
}
