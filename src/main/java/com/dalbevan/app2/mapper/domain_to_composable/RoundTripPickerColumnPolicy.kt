/*
 * Opens two replaceable groups under the given keys and returns a column measure policy built from
 * the arrangement and alignment. The suppressions let it call Compose members that app code can't
 * normally see.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package com.dalbevan.app2.mapper.domain_to_composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.layout.MeasurePolicy

@Composable
fun createColumnMeasurePolicy(
	composer: Composer,
	groupKey: Int,
	verticalArrangement: Arrangement.Vertical,
	horizontalAlignment: BiasAlignment.Horizontal,
	innerGroupKey: Int
): MeasurePolicy {
	// Neither group is closed here, so the caller must end the inner group and then the outer one.
	composer.startReplaceableGroup(groupKey)
	val policy = columnMeasurePolicy(
		verticalArrangement,
		horizontalAlignment
	)
	composer.startReplaceableGroup(innerGroupKey)
	return policy
}
