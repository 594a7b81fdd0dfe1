package com.dalbevan.app2.screens.loggedout.signup

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable

object ComposableSingletonsSignUpScreenKt {
    // Progress indicator shown on the sign-up screen while it is busy
    @JvmField
    val lambda_1: @Composable () -> Unit = {
        CircularProgressIndicator()
    }
}
