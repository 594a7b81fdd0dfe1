package com.dalbevan.app2.screens.loggedin.fly

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.dalbevan.app.app.R
import com.dalbevan.electra.theme.LocalAmbientDalbeVanColors

/**
 * Slot lambda for the loading state. The indeterminate spinner keeps running until the caller
 * swaps this content out.
 */
val SearchConfirmationLoadingContent: @Composable () -> Unit = {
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

/**
 * The tint replaces the drawable's own colours with the theme's textOrIcon_c18. Screen readers
 * read out the description.
 */
val SearchConfirmationHubIcon: @Composable () -> Unit = {
    Icon(
        painterResource(id = R.drawable.ic_wu_hub_icon),
        contentDescription = "Hub Action Icon",
        tint = LocalAmbientDalbeVanColors.current.textOrIcon_c18
    )
}

/**
 * Renders the same centered spinner on surface_s2 as SearchConfirmationLoadingContent.
 */
val SearchConfirmationLoadingContentCopy: @Composable () -> Unit = {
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
