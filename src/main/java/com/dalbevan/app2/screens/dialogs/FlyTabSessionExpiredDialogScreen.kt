/*
 * Shows a search-timeout pop-up with no close icon, whose single OK button hands control to the
 * caller through onCtaActionClick to restart the search.
 */
package com.dalbevan.app2.screens.dialogs

import androidx.compose.runtime.Composable
import com.dalbevan.electra.composables.PopUpCardIconHeadlineSubcopyCTAprimaryCTAsecondary

@Composable
fun FlyTabSessionExpiredDialogScreen(onCtaActionClick: () -> Unit) {


    // The secondary label is empty and its handler null, so OK is the only button callback passed.
    PopUpCardIconHeadlineSubcopyCTAprimaryCTAsecondary(
        headline = "Your search has timed out.",
        "",
        "",
        subcopy = "Select OK to start your search again.",
        ctaPrimary = "OK",
        ctaSecondary = "",
        cornerCloseClick = null,
        onCtaBtnPrimaryClick = { onCtaActionClick() },
        onCtaBtnSecondaryClick = null,
        showCloseIcon = false
    )
}
