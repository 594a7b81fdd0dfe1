/*
 * Asks the user to confirm signing out; the dialog signs nothing out itself but routes YES to
 * logOutInvoked and NO to closeEvent, leaving both effects to the caller.
 */
package com.dalbevan.app2.screens.dialogs

import androidx.compose.runtime.Composable
import com.dalbevan.electra.composables.PopUpCardIconHeadlineSubcopyCTAprimaryCTAsecondary

@Composable
fun LogoutInquiryDialogScreen(logOutInvoked: () -> Unit, closeEvent: () -> Unit) {


    // This dialog passes null as the third positional argument, where the timeout dialog passes an
    // empty string.
    PopUpCardIconHeadlineSubcopyCTAprimaryCTAsecondary(
        headline = "Sign Out",
        "",
        null,
        subcopy = "Are you sure you want to sign out of your account?",
        ctaPrimary = "YES",
        ctaSecondary = "NO",
        cornerCloseClick = null,
        onCtaBtnPrimaryClick = { logOutInvoked() },
        onCtaBtnSecondaryClick = { closeEvent() },
        showCloseIcon = false
    )
}
