/*
 * Holds one reusable composable lambda that draws a spinning circular progress indicator.
 */
package com.dalbevan.app2.screens.loggedout

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable

object ComposableSingletonsForgotPasswordScreenKt {
    @JvmField
    var lambda_1: @Composable () -> Unit = {
        CircularProgressIndicator()
    }
}
