/*
 * Starts signed out, creates an account in the fake backend, and follows the reset path from the
 * sign-in screen. The button's enabled state is checked both before and after typing the email.
 * The backend's list of sent reset mails must then hold exactly that one address.
 */
package com.dalbevan.app2.jobs

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.dalbevan.app2.rootapp.App2MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// From sign-in's "Forgot password?" the email enables the button and the reset goes out.
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordJobsTest {
    private val app = AppUnderTest()
    private val compose = createAndroidComposeRule<App2MainActivity>()
    @get:Rule val chain: RuleChain = RuleChain.outerRule(app).around(compose)

    @Test
    fun resetLinkGoesOutAndTheSuccessScreenShows() {
        // The account must exist before the screen is used, so the reset is requested for an email
        // the backend knows.
        app.createAccount()
        compose.waitForText("Forgot password?")
        compose.onNodeWithText("Forgot password?").performClick()
        compose.waitForText("To reset your password")
        compose.onNodeWithText("SEND RESET LINK").assertIsNotEnabled()
        compose.onNodeWithText("Email").performTextInput(app.email)
        compose.onNodeWithText("SEND RESET LINK").assertIsEnabled().performClick()
        compose.waitForText("We sent you an email.")
        assertEquals(listOf(app.email), app.backend.resetMailsSent.toList())
    }
}
