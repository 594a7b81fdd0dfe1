/*
 * Returns the palette from the nearest LocalAmbientDalbeVanColors provider.
 */
package com.dalbevan.electra.theme

import androidx.compose.runtime.Composable

object DalbeVanTheme {
    val colors: DalbeVanColors
        @Composable
        get() = LocalAmbientDalbeVanColors.current
}
