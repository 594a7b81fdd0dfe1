/*
 * Draws the top bar's back arrow button, labelled with the localized back string, whose click runs
 * the handler from SearchConfirmationBackAction.
 */
package com.dalbevan.app2.screens.loggedin.fly

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dalbevan.app.app.R

@Composable
fun RowScope.SearchConfirmationNavIcon(pageViewModel: SearchConfirmationViewModel) {
    // A new handler is built on each recomposition; it only captures the view model.
    IconButton(onClick = SearchConfirmationBackAction(pageViewModel)) {
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = stringResource(R.string.back)
        )
    }
}
