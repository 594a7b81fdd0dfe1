/*
 * Composable that renders the fixed "Select a lead passenger" heading in h3_b style.
 */
package com.dalbevan.app2.screens.loggedin.passengers

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

import com.dalbevan.electra.theme.WUTypography

val selectLeadPassengerLabel: @Composable () -> Unit = {
    Text("Select a lead passenger", style = WUTypography.h3_b)
}
