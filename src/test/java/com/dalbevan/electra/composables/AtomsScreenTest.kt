/*
 * A Robolectric Compose test places three atoms in a column and keeps the e-mail text in
 * remembered state, which drives the button's enabled flag. It asserts the displayed texts, the
 * button turning enabled after typing, and the click callbacks. The host-activity rule runs first
 * because the compose rule launches that activity.
 */
package com.dalbevan.electra.composables

import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.dalbevan.electra.theme.DalbeVanTheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.rules.ExternalResource
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A form screen made of atoms, like the forgot-password screen: a top app bar with its back
 * button, an e-mail field and a primary button that only sends once an address is typed.
 */
@RunWith(RobolectricTestRunner::class)
class AtomsScreenTest {
    // The app's manifest declares no ComponentActivity, which createComposeRule starts.
    @get:Rule(order = 0)
    val hostActivity = object : ExternalResource() {
        override fun before() {
            val context = ApplicationProvider.getApplicationContext<Context>()
            shadowOf(context.packageManager)
                .addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        }
    }

    @get:Rule(order = 1)
    val rule = createComposeRule()

    @Test
    fun formShowsItsTextAndReactsToClicks() {
        // The callbacks write to these values, and the test reads them only inside runOnIdle after
        // the clicks.
        var backs = 0
        var sent = ""
        rule.setContent {
            DalbeVanTheme {
                // Remembered state, so typed text recomposes the field and re-evaluates the
                // button's isEnabled.
                var email by remember { mutableStateOf("") }
                Column {
                    AtomTopAppBarC15(title = "Forgot Password", navIconOnClickEvent = { backs++ })
                    AtomInputFieldPrimary(
                        value = email,
                        onValueChange = { email = it },
                        labelText = "Email",
                        helperText = "We send a reset link",
                        inputFieldType = InputFieldType.EMAIL,
                    )
                    // The button stays disabled while email is blank, so a click before typing
                    // would leave sent empty.
                    AtomButtonPrimary(text = "SEND RESET LINK", onClick = { sent = email }, isEnabled = email.isNotBlank())
                }
            }
        }

        rule.onNodeWithText("Forgot Password").assertIsDisplayed()
        rule.onNodeWithText("We send a reset link").assertIsDisplayed()
        // Checked before any input, while email is still the empty string.
        rule.onNodeWithText("SEND RESET LINK").assertIsNotEnabled()

        // Finds the field by its label text and types into it; onValueChange stores the text in
        // email.
        rule.onNodeWithText("Email").performTextInput("a@b.co")
        rule.onNodeWithText("SEND RESET LINK").assertIsEnabled().performClick()
        // The top app bar's back icon is found by its content description, "navigation icon".
        rule.onNodeWithContentDescription("navigation icon").performClick()

        // Asserts once Compose is idle, so the click callbacks have run: sent holds the typed
        // address and backs is 1.
        rule.runOnIdle {
            assertEquals("a@b.co", sent)
            assertEquals(1, backs)
        }
    }
}
