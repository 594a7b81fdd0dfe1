/*
 * Does the same node update as updateComposeNode, but the caller supplies the setter function for
 * each value instead of using fixed ComposeUiNode setters. The caller therefore decides how the
 * measure policy, density, layout direction and view configuration reach the node. The
 * suppressions give access to Compose members that are not normally visible.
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

fun updateComposeNodeWithSetters(
	composer: Composer,
	updaterComposer: Composer,
	measurePolicyComposer: Composer,
	measurePolicy: MeasurePolicy,
	setMeasurePolicy: (ComposeUiNode, MeasurePolicy)->Unit,
	densityComposer: Composer,
	density: Density,
	setDensity: (ComposeUiNode, Density)->Unit,
	layoutDirectionComposer: Composer,
	layoutDirection: LayoutDirection,
	setLayoutDirection: (ComposeUiNode, LayoutDirection)->Unit,
	viewConfigurationComposer: Composer,
	viewConfiguration: ViewConfiguration,
	setViewConfiguration: (ComposeUiNode, ViewConfiguration)->Unit,
	skippableUpdaterComposer: Composer,
	skippableComposer: Composer
) : SkippableUpdater<ComposeUiNode> {
	// Reuse is switched off only while the four values are set and switched back on before the
	// skippable updater is built.
	composer.disableReusing()
	Updater<ComposeUiNode>(updaterComposer)
	// Each setter runs only when the node is being inserted or when its value has changed since
	// the last composition. Otherwise the passed function is skipped.
	Updater<ComposeUiNode>(measurePolicyComposer).set(
		measurePolicy,
		setMeasurePolicy
	)
	Updater<ComposeUiNode>(densityComposer).set(
		density,
		setDensity
	)
	Updater<ComposeUiNode>(layoutDirectionComposer).set(
		layoutDirection,
		setLayoutDirection
	)
	Updater<ComposeUiNode>(viewConfigurationComposer).set(
		viewConfiguration,
		setViewConfiguration
	)
	composer.enableReusing()
	SkippableUpdater<ComposeUiNode>(skippableUpdaterComposer)
	return SkippableUpdater(skippableComposer)
}
