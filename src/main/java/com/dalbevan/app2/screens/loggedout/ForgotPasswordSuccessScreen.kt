/*
 * Shows the confirmation after a password-reset email is sent: a top bar titled "Thank you", a
 * line of instructions, and a secondary button that calls returnHome when tapped. The inner column
 * fills the screen, so its weighted box can push the button down toward the bottom.
 */
package com.dalbevan.app2.screens.loggedout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dalbevan.electra.composables.AtomButtonSecondary
import com.dalbevan.electra.composables.AtomTopAppBarC15
import com.dalbevan.electra.composables.Spacer40

@Composable
fun ForgotPasswordSuccessScreen(
    returnHome: () -> Unit,
    screenTitle: String,
) {
    Column(
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        AtomTopAppBarC15(
            title = "Thank you"
        )

        Spacer40()

        Column(
            Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp),
            Arrangement.Top, Alignment.Start
        ) {
            Text(text = "We sent you an email. Please follow the instructions in the email to reset your password.")
            Spacer40()
            // The box takes all the height the column has left through weight(1f), and
            // BottomCenter puts the button at the bottom of that space, just above the trailing
            // spacers.
            Box(
                modifier = Modifier.weight(1f), contentAlignment = Alignment.BottomCenter
            ) {
                AtomButtonSecondary(
                    onClick = { returnHome() }, text = "RETURN TO LOGIN"
                )
            }

            // These three spacers come after the weighted box, so they stay below the button and
            // keep it off the screen's bottom edge.
            Spacer40()
            Spacer40()
            Spacer40()
        }
    }
}
