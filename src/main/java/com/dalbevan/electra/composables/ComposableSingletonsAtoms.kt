/*
 * Holds reusable composable lambdas in one object: three row-content lambdas that emit nothing,
 * and one that shows a "+1" label.
 */
package com.dalbevan.electra.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.dalbevan.electra.theme.LocalAmbientDalbeVanColors
import com.dalbevan.electra.theme.WUTypography

internal object ComposableSingletonsAtoms {
    internal val lambda1: @Composable RowScope.() -> Unit = {
    }

    internal val lambda2: @Composable RowScope.() -> Unit = {
    }

    internal val lambda3: @Composable RowScope.() -> Unit = {
    }

    /**
     * The color is read from the ambient theme when this composes, and the style is always
     * WUTypography.h5_a.
     */
    internal val lambda4: @Composable () -> Unit = {
        Text(
            "+1",
            color = LocalAmbientDalbeVanColors.current.textOrIcon_c18,
            style = WUTypography.h5_a
        )
    }
}
