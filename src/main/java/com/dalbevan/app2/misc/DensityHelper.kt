/*
 * Opens a replaceable group on the given composer and returns the Density currently provided
 * through LocalDensity.
 */
package com.dalbevan.app2.misc

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density

@OptIn(InternalComposeApi::class)
fun startGroupAndConsumeDensity(
    bottomComposableComposer: Composer,
    startGroup: Int
): Any? {
    // The group is left open, so the caller must end it.
    bottomComposableComposer.startReplaceableGroup(startGroup)
    return bottomComposableComposer.consume<Density>(LocalDensity)
}
