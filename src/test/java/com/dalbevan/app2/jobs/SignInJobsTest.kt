/*
 * Signs in through the sign-in screen of a signed-out app whose backend gets an account from
 * app.createAccount(). The first test covers the disabled button, a wrong-password dialog and a
 * retry that reaches the dashboard. The second makes the backend unavailable before submitting and
 * expects an error dialog, after which the button is still enabled.
 */
package com.dalbevan.app2.jobs

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTextInput
import com.dalbevan.app2.rootapp.App2MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Sign in from the app's start, with the sign-in screen's own fields and button.
@RunWith(RobolectricTestRunner::class)
class SignInJobsTest {
    /**
     * The default AppUnderTest is signed out, so the activity opens on the sign-in screen.
     */
    private val app = AppUnderTest()
    private val compose = createAndroidComposeRule<App2MainActivity>()
    @get:Rule val chain: RuleChain = RuleChain.outerRule(app).around(compose)

    @Test
    fun signInStoresTokensAndLandsOnTheDashboardAfterAWrongPassword() {
        app.createAccount()
        compose.waitForText("Welcome Back!")
        compose.onNodeWithText("Email").performTextInput(app.email)
        // With only the email filled the button stays disabled; it enables once the password has
        // text too.
        compose.onNodeWithText("SIGN IN").assertIsNotEnabled()
        compose.onNodeWithText("Password").performTextInput("wrong")
        compose.onNodeWithText("SIGN IN").assertIsEnabled().performClick()
        compose.waitForText("The email or password you entered is incorrect.")
        compose.onNodeWithText("OK").performClick()

        // The password field is taken as the second editable node, after email, and replacement
        // overwrites the wrong password instead of appending to it.
        compose.onAllNodes(hasSetTextAction())[1].performTextReplacement(app.password)
        compose.onNodeWithText("SIGN IN").performClick()
        compose.waitForText("Where would you like to fly?")
        val prefs = app.preferences()
        assertTrue(prefs.getBoolean("is_logged_in", false))
        assertTrue(prefs.getString("oauth_refresh_token", "")!!.isNotEmpty())
        // After the failed attempt and then the successful one, the only account holds exactly one
        // push registration, and the backend recorded the app's user agent.
        assertEquals(1, app.backend.accounts.single().pushRegistrations.size)
        assertEquals("DalbeVan/1.9 Android/35", app.backend.lastUserAgent)
    }

    @Test
    fun aServerErrorWithoutABodyShowsAnErrorInsteadOfClosingTheApp() {
        app.createAccount()
        compose.waitForText("Welcome Back!")
        // Set once the screen is up, so only the sign-in request meets the unavailable backend.
        app.backend.unavailable = true
        compose.onNodeWithText("Email").performTextInput(app.email)
        compose.onNodeWithText("Password").performTextInput(app.password)
        compose.onNodeWithText("SIGN IN").performClick()
        compose.waitForText("Sorry, something went wrong")
        compose.onNodeWithText("OK").performClick()
        compose.onNodeWithText("SIGN IN").assertIsEnabled()
    }
}
