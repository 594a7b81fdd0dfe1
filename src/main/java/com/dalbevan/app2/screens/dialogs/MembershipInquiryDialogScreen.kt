/*
 * Offers a membership-information request where CONTACT ME hands the work to the Hilt-provided
 * view model, while NO, THANKS and the corner close icon only call closeEvent.
 */
package com.dalbevan.app2.screens.dialogs

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import com.dalbevan.electra.composables.PopUpCardIconHeadlineSubcopyCTAprimaryCTAsecondary

@Composable
fun MembershipIquiryDialogScreen(closeEvent: () -> Unit, snackBarEvent: (String) -> Unit, viewModel: MembershipInquiryDialogScreenViewModel = hiltViewModel()) {


    PopUpCardIconHeadlineSubcopyCTAprimaryCTAsecondary(
        headline = "Request more membership information",
        "",
        "",
        subcopy = "Our Wheels Up team will reach out to you to discuss membership options.",
        ctaPrimary = "CONTACT ME",
        ctaSecondary = "NO, THANKS",
        showCloseIcon = true,
        onCtaBtnSecondaryClick = { closeEvent() },
        onCtaBtnPrimaryClick = { viewModel.requestInfo(closeEvent, successEvent = snackBarEvent) },
        cornerCloseClick = { closeEvent() }
    )
}
