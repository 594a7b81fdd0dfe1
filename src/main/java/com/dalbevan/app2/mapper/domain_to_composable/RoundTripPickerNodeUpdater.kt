/*
 * Writes a layout node's measure policy, density, layout direction and view configuration through
 * Compose updaters, then returns a skippable updater for the node. The suppressions give access to
 * Compose members that are not normally visible. Each step uses only its own composer argument, so
 * the same composer may be passed for several of them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package com.dalbevan.app2.mapper.domain_to_composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

fun updateComposeNode(
	composer: Composer,
	updaterComposer: Composer,
	measurePolicyComposer: Composer,
	measurePolicy: MeasurePolicy,
	densityComposer: Composer,
	density: Density,
	layoutDirectionComposer: Composer,
	layoutDirection: LayoutDirection,
	viewConfigurationComposer: Composer,
	viewConfiguration: ViewConfiguration,
	skippableUpdaterComposer: Composer,
	skippableComposer: Composer,
) : SkippableUpdater<ComposeUiNode> {
	// Reuse is switched off only around the four setter calls and switched back on before the
	// skippable updater is made.
	composer.disableReusing()
	Updater<ComposeUiNode>(updaterComposer)
	// Updater.set applies the setter only when the node is being inserted or when the value
	// differs from the one remembered last time.
	Updater<ComposeUiNode>(measurePolicyComposer).set(
		measurePolicy,
		ComposeUiNode.SetMeasurePolicy
	)
	Updater<ComposeUiNode>(densityComposer).set(
		density,
		ComposeUiNode.SetDensity
	)
	Updater<ComposeUiNode>(layoutDirectionComposer).set(
		layoutDirection,
		ComposeUiNode.SetLayoutDirection
	)
	Updater<ComposeUiNode>(viewConfigurationComposer).set(
		viewConfiguration,
		ComposeUiNode.SetViewConfiguration
	)
	composer.enableReusing()
	SkippableUpdater<ComposeUiNode>(skippableUpdaterComposer)
	return SkippableUpdater(skippableComposer)
}
