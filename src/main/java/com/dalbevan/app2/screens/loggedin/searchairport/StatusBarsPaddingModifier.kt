/*
 * Offers two ways to pad content below the status bar using accompanist insets: a composable
 * object that appends the padding to a given modifier, and a Modifier extension built with
 * composed.
 */
package com.dalbevan.app2.screens.loggedin.searchairport

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues

internal object StatusBarsPaddingModifier : @Composable (Modifier) -> Modifier {
    @Composable
    override fun invoke(modifier: Modifier): Modifier {
        // then keeps the incoming modifier first and adds the top status-bar padding after it.
        return modifier.then(
            Modifier.padding(
                rememberInsetsPaddingValues(
                    insets = LocalWindowInsets.current.statusBars,
                    applyTop = true
                )
            )
        )
    }

}

// Pads only the top edge by the status bar insets.
fun Modifier.statusBarsPadding(): Modifier = composed {
    padding(
        rememberInsetsPaddingValues(LocalWindowInsets.current.statusBars, false, true, false, false)
    )
}
