/*
 * Renders the search confirmation sheet body: a loading indicator while the content list is empty,
 * otherwise a scrollable column that renders each content element through PageStructure with the
 * view model's click handler.
 */
package com.dalbevan.app2.screens.loggedin.fly

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.dalbevan.app2.misc.PageStructure
import com.dalbevan.electra.composables.Throbber
import com.dalbevan.electra.theme.LocalAmbientDalbeVanColors

@Composable
fun SearchConfirmationBottomSheetContent(pageViewModel: SearchConfirmationViewModel, isEmpty: Boolean) {
    // isEmpty comes from the caller's Crossfade target rather than being read here, so the branch
    // shown follows the animated state.
    if (isEmpty) {
        // Loading indicator tinted with the theme's text/icon color
        MaterialTheme(
            colors = MaterialTheme.colors.copy(primary = LocalAmbientDalbeVanColors.current.textOrIcon_c3)
        ) {
            SearchConfirmationLoadingContent()
        }
    } else {
        // Fills the available height and scrolls vertically so content taller than the sheet stays
        // reachable; the scroll position is remembered across recompositions.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(LocalAmbientDalbeVanColors.current.surface_s2)
                .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
        ) {

            // Elements render top to bottom in list order; the list is read directly, so during a
            // crossfade the outgoing branch may see a list that no longer matches isEmpty.
            pageViewModel.state.bottomSheetContentList.forEach {
                PageStructure(
                    element = it,
                    elementClickEvent = pageViewModel.elementClickEvent,
                    pageViewModel = pageViewModel
                )
            }
        }
    }
}
