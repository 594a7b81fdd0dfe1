package com.dalbevan.electra.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dalbevan.app.app.R
import com.dalbevan.electra.theme.LocalAmbientDalbeVanColors
import com.dalbevan.electra.theme.WUTypography

/**
 * Close icon in the top end corner of a pop-up card.
 */
@Composable
private fun PopUpCloseIcon(onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        Icon(
            painter = painterResource(id = R.drawable.ic_wu_close_page),
            contentDescription = "Close",
            modifier = Modifier
                .width(20.dp)
                .height(20.dp),
            tint = LocalAmbientDalbeVanColors.current.textOrIcon_c18
        )
    }
}

/**
 * The pop-up card: full width on the s1 surface with rounded corners, its content centred, with
 * bottomPadding under it.
 */
@Composable
private fun PopUpCard(bottomPadding: Dp, content: @Composable ColumnScope.() -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = LocalAmbientDalbeVanColors.current.surface_s1,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(bottom = bottomPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        content = content
    )
}

/**
 * The close icon alone in a row at the top of a pop-up card.
 */
@Composable
private fun PopUpCloseRow(onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 4.dp, end = 4.dp),
        horizontalArrangement = Arrangement.End
    ) {
        PopUpCloseIcon(onClick = onClick)
    }
}

/**
 * The pop-up's text and buttons, centred, 24 dp in from the card's sides.
 */
@Composable
private fun PopUpBody(content: @Composable ColumnScope.() -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        content = content
    )
}

/**
 * The headline over the sub copy, both centred; modifier goes on each of the two texts.
 */
@Composable
private fun PopUpHeadlineAndSubcopy(headline: String, subcopy: String, modifier: Modifier = Modifier) {
    Text(
        text = headline,
        modifier = modifier,
        color = LocalAmbientDalbeVanColors.current.textOrIcon_c18,
        textAlign = TextAlign.Center,
        style = WUTypography.h4_b
    )
    Spacer12()
    Text(
        text = subcopy,
        modifier = modifier,
        color = LocalAmbientDalbeVanColors.current.textOrIcon_c5,
        textAlign = TextAlign.Center,
        style = WUTypography.body1_a
    )
}

/**
 * Pop-up for a 400/500 answer of the backend: a close icon, the header, the body and one button per
 * ButtonViewModel. Every button (and the close icon) dismisses the pop-up first; a button then runs
 * its own action, if it has one.
 */
@Composable
fun MoleculePopUp400500ErrorState(
    header: String,
    body: String,
    listOfButtons: List<ButtonViewModel>,
    closeClicked: () -> Unit,
) {
    PopUpCard(bottomPadding = 24.dp) {
        PopUpCloseRow(onClick = closeClicked)
        PopUpBody {
            PopUpHeadlineAndSubcopy(header, body)
            // Each button gets its own action object; all of them dismiss before the button's
            // action runs.
            listOfButtons.forEachIndexed { index, button ->
                val action: () -> Unit = when (index) {
                    0 -> PopUp400500ErrorStateFirstButtonAction(onDismissAction = closeClicked, button = button)
                    1 -> PopUp400500ErrorStateSecondButtonAction(onDismissAction = closeClicked, button = button)
                    2 -> PopUp400500ErrorStateThirdButtonAction(onDismissAction = closeClicked, button = button)
                    3 -> PopUp400500ErrorStateFourthButtonAction(onDismissAction = closeClicked, button = button)
                    4 -> PopUp400500ErrorStateFifthButtonAction(onDismissAction = closeClicked, button = button)
                    else -> PopUp400500ErrorStateSixthOrLaterButtonAction(onDismissAction = closeClicked, button = button)
                }
                Spacer(modifier = Modifier.height(if (index == 0) 24.dp else 12.dp))
                PopUpCta(text = button.buttonCTA, isPrimary = index == 0, onClick = action)
            }
        }
    }
}

/**
 * Pop-up shown when the device has no connection. Its only control is the close icon.
 */
@Composable
fun MoleculePopUpWifiUnavailable(
    closeClicked: () -> Unit,
) {
    PopUpCard(bottomPadding = 32.dp) {
        PopUpCloseRow(onClick = WifiUnavailableDismissAction(cardDismissedAction = closeClicked))
        PopUpHeadlineAndSubcopy(
            "No internet connection",
            "Please check your Wi-Fi or mobile data connection and try again.",
            Modifier.padding(horizontal = 24.dp)
        )
    }
}

/**
 * Pop-up card with an optional icon, an optional header, a headline, sub copy and up to two CTAs.
 * A CTA with an empty label is not shown; a null click does nothing. The close icon shows only when
 * showCloseIcon is true.
 */
@Composable
fun PopUpCardIconHeadlineSubcopyCTAprimaryCTAsecondary(
    headline: String,
    header: String,
    iconUrl: String?,
    subcopy: String,
    ctaPrimary: String,
    ctaSecondary: String,
    onCtaBtnSecondaryClick: (() -> Unit)?,
    onCtaBtnPrimaryClick: (() -> Unit)?,
    cornerCloseClick: (() -> Unit)? = null,
    showCloseIcon: Boolean = false,
    isPrimaryCTAButtonPrimary: Boolean = true,
    isSecondaryCTAButtonPrimary: Boolean = false,
) {
    PopUpCard(bottomPadding = 24.dp) {
        if (iconUrl.isNullOrEmpty()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp, end = 4.dp)
                    .height(48.dp),
                horizontalArrangement = Arrangement.End
            ) {
                if (showCloseIcon) {
                    PopUpCloseIcon(onClick = PopUpDismissClickOne(dismissClick = cornerCloseClick))
                }
            }
        } else {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, top = 4.dp, end = 4.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                ImageByUrl(
                    url = iconUrl,
                    modifier = Modifier
                        .width(32.dp)
                        .height(32.dp)
                )
                if (showCloseIcon) {
                    PopUpCloseIcon(onClick = PopUpDismissClickTwo(dismissClick = cornerCloseClick))
                }
            }
        }
        PopUpBody {
            if (header.isNotEmpty()) {
                Text(
                    text = header,
                    color = LocalAmbientDalbeVanColors.current.textOrIcon_c6,
                    textAlign = TextAlign.Center,
                    style = WUTypography.tag1_a
                )
                Spacer8()
            }
            PopUpHeadlineAndSubcopy(headline, subcopy)
            if (ctaPrimary.isNotEmpty()) {
                Spacer24()
                PopUpCta(
                    text = ctaPrimary,
                    isPrimary = isPrimaryCTAButtonPrimary,
                    onClick = PopUpCta1Click(cta1Click = onCtaBtnPrimaryClick)
                )
            }
            if (ctaSecondary.isNotEmpty()) {
                Spacer12()
                PopUpCta(
                    text = ctaSecondary,
                    isPrimary = isSecondaryCTAButtonPrimary,
                    onClick = PopUpCta2Click(cta2Click = onCtaBtnSecondaryClick)
                )
            }
        }
    }
}

@Composable
private fun PopUpCta(text: String, isPrimary: Boolean, onClick: () -> Unit) {
    if (isPrimary) {
        AtomButtonPrimary(
            text = text,
            onClick = onClick
        )
    } else {
        AtomButtonSecondary(
            text = text,
            onClick = onClick
        )
    }
}
