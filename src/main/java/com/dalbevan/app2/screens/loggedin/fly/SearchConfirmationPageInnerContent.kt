/*
 * Renders the search-confirmation page body from the view model's shared base state, inset by the
 * caller's inner padding. While networkError is true, a network-error dialog sits over the
 * content, and dismissing it clears that flag. Beneath it, a crossfade switches between a themed
 * loading placeholder while the element list is empty and a scrolling column. That column passes
 * each element, the view model's click event and the view model itself to PageStructure.
 */
package com.dalbevan.app2.screens.loggedin.fly

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog

import com.dalbevan.app2.misc.PageStructure
import com.dalbevan.electra.theme.LocalAmbientDalbeVanColors

@Composable
fun pageContent(pageViewModel: SearchConfirmationViewModel, innerPadding: PaddingValues) {
    Box(modifier = Modifier.padding(innerPadding)) {
        if (pageViewModel.baseState.networkError) {
            // Dismissing only resets the flag; the dialog then leaves on recomposition because the
            // check above reads the same state.
            Dialog(onDismissRequest = { pageViewModel.baseState.networkError = false }) {
                SearchConfirmationNetworkUnavailable(pageViewModel)
            }
        }

        // Placeholder while the page list is still empty, page elements once loaded
        Crossfade(targetState = pageViewModel.baseState.list.isEmpty()) {
            when {
                it -> {
                    // Replaces only the primary colour for the loading placeholder, and every
                    // other Material colour comes from the surrounding theme.
                    MaterialTheme(
                        colors = MaterialTheme.colors.copy(
                            primary = LocalAmbientDalbeVanColors.current.textOrIcon_c3
                        )
                    ) {
                        SearchConfirmationLoadingContentCopy()
                    }
                }
                !it -> {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(LocalAmbientDalbeVanColors.current.surface_s2)
                            .verticalScroll(rememberScrollState()),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Elements appear in list order, and the column uses a plain scroll rather
                        // than lazy composition, so all of them are composed at once.
                        for (element in pageViewModel.baseState.list) {
                            PageStructure(element = element, elementClickEvent = pageViewModel.elementClickEvent, pageViewModel = pageViewModel)
                        }
                    }
                }
                else -> {
                }
            }
        }
    }
}
