/*
 * Wraps a modifier with padding equal to the status bar's top inset, read from the window insets
 * provided through composition. The other three sides get no padding.
 */
package com.dalbevan.electra.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues

object StatusBarsPaddingModifier {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // Read from the composition local, so the padding follows whatever insets the surrounding
        // composition provides.
        val statusBarInsets = LocalWindowInsets.current.statusBars
        // Only the top inset of the status bar is applied
        val systemBarsPaddingValues = rememberInsetsPaddingValues(
            insets = statusBarInsets,
            applyStart = false,
            applyTop = true,
            applyEnd = false,
            applyBottom = false
        )
        // The padding is added after the caller's modifier, so it sits inside anything that
        // modifier already sets.
        return modifier.padding(systemBarsPaddingValues)
    }
}
