/*
 * Holds a single composable that draws the hub drawable as an icon, tinted with the theme's c18
 * text-or-icon color and labelled for accessibility.
 */
package com.dalbevan.app2.screens.loggedin.fly

import androidx.compose.runtime.Composable
import androidx.compose.material.Icon
import androidx.compose.ui.res.painterResource

import com.dalbevan.app.app.R
import com.dalbevan.electra.theme.LocalAmbientDalbeVanColors

val SearchPaymentHubIcon: @Composable () -> Unit = {
    Icon(
        painterResource(id = R.drawable.ic_wu_hub_icon),
        contentDescription = "Hub Action Icon",
        tint = LocalAmbientDalbeVanColors.current.textOrIcon_c18
    )
}
