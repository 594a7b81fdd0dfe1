/*
 * Sets up a layout node during composition by pushing a measure policy, density, layout direction
 * and view configuration into it through Compose's Updater, then returns a SkippableUpdater built
 * on the last composer passed in. The caller passes a separate composer for each step, and all
 * four setters run between disableReusing and enableReusing on the first composer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package com.dalbevan.app2.misc

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

fun createSkippableUpdater(
    composerWithoutReusing: ComposerImpl,
    updaterComposer: ComposerImpl,
    updaterComposerForMeasurePolicy: ComposerImpl,
    measurePolicy: MeasurePolicy,
    updaterComposerForDensity: ComposerImpl,
    density: Density,
    updaterComposerForLayoutDirection: ComposerImpl,
    layoutDirection: LayoutDirection,
    updaterComposerForViewConfiguration: ComposerImpl,
    viewConfiguration: ViewConfiguration,
    skippableComposer: ComposerImpl,
    skippableUpdaterComposer: ComposerImpl
): SkippableUpdater<Any> {
    composerWithoutReusing.disableReusing()
    Updater<Any>(updaterComposer)
    // Each set stores its value in the slot table and applies the setter to the node only while
    // inserting or when the value differs from the one remembered.
    Updater<ComposeUiNode>(updaterComposerForMeasurePolicy).set(
        measurePolicy,
        ComposeUiNode.SetMeasurePolicy,
    )
    Updater<ComposeUiNode>(updaterComposerForDensity).set(
        density,
        ComposeUiNode.SetDensity,
    )
    Updater<ComposeUiNode>(updaterComposerForLayoutDirection).set(
        layoutDirection,
        ComposeUiNode.SetLayoutDirection,
    )
    Updater<ComposeUiNode>(updaterComposerForViewConfiguration).set(
        viewConfiguration,
        ComposeUiNode.SetViewConfiguration,
    )
    composerWithoutReusing.enableReusing()
    val skippableUpdater = SkippableUpdater<Any>(skippableComposer)
    return SkippableUpdater<Any>(skippableUpdaterComposer)
}
