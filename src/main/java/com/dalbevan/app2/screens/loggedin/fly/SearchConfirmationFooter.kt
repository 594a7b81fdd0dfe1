/*
 * Renders the confirmation screen's sticky footer as a full-width column on the surface_s2
 * background, padded at the bottom by the navigation bar inset. It stacks each of the view model's
 * sticky footer element models in list order through PageStructure, and every element shares the
 * view model's single elementClickEvent handler.
 */
package com.dalbevan.app2.screens.loggedin.fly

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.google.accompanist.insets.navigationBarsPadding
import com.dalbevan.app2.misc.PageStructure
import com.dalbevan.electra.theme.LocalAmbientDalbeVanColors

@Composable
fun SearchConfirmationFooter(pageViewModel: SearchConfirmationViewModel) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .background(LocalAmbientDalbeVanColors.current.surface_s2)
            .navigationBarsPadding(bottom = true)
    ) {
        // An empty list still leaves the column in place, with its background and bottom inset
        // padding.
        pageViewModel.baseState.stickyFooterElements.forEach { model ->
            PageStructure(
                model,
                pageViewModel.elementClickEvent
            )
        }
    }
}
