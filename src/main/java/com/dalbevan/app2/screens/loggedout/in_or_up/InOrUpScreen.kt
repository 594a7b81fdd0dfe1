/*
 * Builds the logged-out choice screen from two stacked columns: logo, title and plane image at the
 * top, and the SIGN UP and SIGN IN buttons at the bottom. The buttons only invoke the callbacks
 * passed in, so the caller decides where each one leads.
 */
package com.dalbevan.app2.screens.loggedout.in_or_up

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues
import com.dalbevan.app.app.R
import com.dalbevan.electra.composables.AtomButtonPrimary
import com.dalbevan.electra.composables.AtomButtonSecondary
import com.dalbevan.electra.composables.ImagePlaneTailRight
import com.dalbevan.electra.composables.MoleculeTextGroupImageText
import com.dalbevan.electra.composables.Spacer16
import com.dalbevan.electra.composables.Spacer24
import com.dalbevan.electra.composables.Spacer32
import com.dalbevan.electra.composables.Spacer42

/**
 * Resolving the default viewModel through Hilt creates InOrUpViewModel on first composition, and
 * its init is what records that this screen was seen.
 */
@Composable
fun InOrUpScreen(
    onBackPressed: () -> Unit,
    onSignUpPassed: () -> Unit,
    viewModel: InOrUpViewModel = hiltViewModel()
) {
    // Later children of a Box draw over earlier ones, so the button column sits on top of the
    // full-size content column where they overlap.
    Box() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .composed {
                    // Keep the content below the status bar
                    padding(
                        rememberInsetsPaddingValues(
                            LocalWindowInsets.current.statusBars,
                            applyStart = false,
                            applyTop = true,
                            applyEnd = false,
                            applyBottom = false
                        )
                    )
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer24()
            MoleculeTextGroupImageText(
                iconID = R.drawable.ic_logo_dalbevan,
                title = "Welcome to your world class flying experience"
            )
            // The two spacers add their heights to push the plane image further down.
            Spacer42()
            Spacer42()
            ImagePlaneTailRight()
        }

        // This column does not fill the size, so align can place it at bottom centre, and the side
        // padding plus navigation-bar insets keep the buttons off the edges.
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .composed {
                    // Keep the buttons above the navigation bar
                    padding(
                        rememberInsetsPaddingValues(
                            LocalWindowInsets.current.navigationBars,
                            applyStart = true,
                            applyTop = false,
                            applyEnd = true,
                            applyBottom = true
                        )
                    )
                }
                .align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            AtomButtonPrimary(
                text = "SIGN UP",
                onClick = { onSignUpPassed() },
                isEnabled = true
            )

            Spacer16()
            AtomButtonSecondary(
                text = "SIGN IN",
                onClick = { onBackPressed() }
            )
            Spacer32()
        }
    }
}
