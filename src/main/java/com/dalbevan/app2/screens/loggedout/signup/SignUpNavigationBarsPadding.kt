/*
 * Pads content by the navigation bar insets on the start, end and bottom sides, so anything it
 * wraps clears a bottom or side navigation bar.
 */
package com.dalbevan.app2.screens.loggedout.signup

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues

fun Modifier.signUpNavigationBarsPadding() = composed {
    // The top side is skipped, and the remembered padding values follow the current navigation bar
    // insets.
    padding(
        rememberInsetsPaddingValues(
            insets = LocalWindowInsets.current.navigationBars,
            applyStart = true,
            applyTop = false,
            applyEnd = true,
            applyBottom = true,
        )
    )
}
