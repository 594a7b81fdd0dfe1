/*
 * Lays out the page body inside the scaffold's padding and crossfades between the loading and
 * content states.
 */
package com.dalbevan.app2.screens.loggedin.fly

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun SearchConfirmationPageBody(pageViewModel: SearchConfirmationViewModel, innerPadding: PaddingValues) {

    Box(modifier = Modifier.padding(innerPadding)) {
        // Fades only when the list flips between empty and non-empty; changes within a non-empty
        // list recompose in place.
        Crossfade(targetState = pageViewModel.state.bottomSheetContentList.isEmpty()) { isEmpty ->
            SearchConfirmationBottomSheetContent(pageViewModel = pageViewModel, isEmpty = isEmpty)
        }
    }
}
