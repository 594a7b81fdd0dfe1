/*
 * Builds the confirmation screen's top app bar from the view model's base state. The screen title
 * goes in the title slot and SearchConfirmationNavIcon in the actions slot. A centred subtitle row
 * goes in the sub-header slot, and the bar background is set to surface_s2.
 */
package com.dalbevan.app2.screens.loggedin.fly

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.dalbevan.electra.composables.AtomTopAppBarC18
import com.dalbevan.electra.theme.LocalAmbientDalbeVanColors
import com.dalbevan.electra.theme.WUTypography

@Composable
fun SearchConfirmationTopBar(pageViewModel: SearchConfirmationViewModel) {
    AtomTopAppBarC18(
        title = pageViewModel.baseState.screenTitle,
        actions = {
            SearchConfirmationNavIcon(pageViewModel)
        },
        subHeaderContent = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // The text sits centred in a full-width row with 16 dp of padding on each side, so
                // a long subtitle wraps inside that inset instead of running to the screen edges.
                Text(
                    text = pageViewModel.baseState.screenSubtitle,
                    color = LocalAmbientDalbeVanColors.current.textOrIcon_c18,
                    textAlign = TextAlign.Center,
                    style = WUTypography.body1_a
                )
            }
        },
        backgroundColor = LocalAmbientDalbeVanColors.current.surface_s2
    )
}
