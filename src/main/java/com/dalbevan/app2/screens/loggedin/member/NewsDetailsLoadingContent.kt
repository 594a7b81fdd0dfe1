/*
 * Full-screen loading placeholder: a centered circular spinner over the theme's surface_s2
 * background, stored as a composable lambda value rather than a named function.
 */
package com.dalbevan.app2.screens.loggedin.member

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.dalbevan.electra.theme.LocalAmbientDalbeVanColors

/**
 * Because this is a val holding a lambda, callers invoke it as NewsDetailsLoadingContent() or pass
 * it where a composable slot is expected.
 */
val NewsDetailsLoadingContent = @Composable {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAmbientDalbeVanColors.current.surface_s2),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CircularProgressIndicator()
    }
}
