/*
 * Wraps a vertical spacer as composable content by passing the spacerType string straight to
 * MoleculeContainerVerticalSpacer.
 */
package com.dalbevan.electra.composables

import androidx.compose.runtime.Composable

internal class VerticalSpacerContent(
    private val spacerType: String
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        MoleculeContainerVerticalSpacer(spacerType)
    }
}
