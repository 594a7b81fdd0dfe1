/*
 * Renders the footer pinned below the page body: a full-width column on the surface color that
 * renders each footer element through PageStructure, sharing the view model's click handler with
 * the sheet content.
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
fun SearchConfirmationPageStickyFooter(pageViewModel: SearchConfirmationViewModel) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = LocalAmbientDalbeVanColors.current.surface_s2)
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // There is no loading state here; an empty footer list leaves only an empty padded column.
        pageViewModel.state.bottomSheetStickyFooterContentList.forEach {
            PageStructure(
                element = it,
                elementClickEvent = pageViewModel.elementClickEvent,
                pageViewModel = pageViewModel
            )
        }
    }
}
