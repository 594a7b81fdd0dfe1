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
 * The theme tint overrides the drawable's colours, and "Hub Action Icon" is the accessibility
 * label.
 */
val SearchTripDetailsHubIcon: @Composable () -> Unit = {
    Icon(
        painterResource(id = R.drawable.ic_wu_hub_icon),
        contentDescription = "Hub Action Icon",
        tint = LocalAmbientDalbeVanColors.current.textOrIcon_c18
    )
}

/**
 * Full-size column on surface_s2 with a centered indeterminate spinner. The spinner keeps turning
 * until it is removed from composition.
 */
val SearchTripDetailsLoadingContent: @Composable () -> Unit = {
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
