package com.dalbevan.app2.misc

import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density

/**
 * Leaves the group open; the caller must close it with endReplaceableGroup.
 */
fun startGroupAndConsumeDensity(
    bottomComposableComposer: ComposerImpl,
    startGroup: Int
): Any? {
    bottomComposableComposer.startReplaceableGroup(startGroup)
    return bottomComposableComposer.consume<Density>(LocalDensity)
}
