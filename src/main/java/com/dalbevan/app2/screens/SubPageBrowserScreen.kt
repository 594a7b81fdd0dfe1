package com.dalbevan.app2.screens

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.dalbevan.app.app.R
import com.dalbevan.electra.theme.LocalAmbientDalbeVanColors

/**
 * Tint is read from the theme local where invoked, so call only inside composition.
 */
val closePageIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_wu_close_page),
        contentDescription = "Close Page Icon",
        tint = LocalAmbientDalbeVanColors.current.textOrIcon
    )
}
