package com.dalbevan.app2.screens.loggedin.searchairport

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues

// Pads only the top edge by the status bar insets.
fun Modifier.statusBarsPadding(): Modifier = composed {
    // The flags are start, top, end, bottom, and only top is true.
    padding(
        rememberInsetsPaddingValues(LocalWindowInsets.current.statusBars, false, true, false, false)
    )
}
