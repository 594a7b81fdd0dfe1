/*
 * Pads content by the on-screen keyboard insets on the start, end and bottom sides, so anything it
 * wraps stays above the keyboard.
 */
package com.dalbevan.app2.screens.loggedout.signup

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues

fun Modifier.signUpImePadding() = composed {
    // The top side is skipped, and the remembered padding values follow the current keyboard
    // insets.
    padding(
        rememberInsetsPaddingValues(
            insets = LocalWindowInsets.current.ime,
            applyStart = true,
            applyTop = false,
            applyEnd = true,
            applyBottom = true,
        )
    )
}
