package com.dalbevan.app2.jobs

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import com.dalbevan.app2.rootapp.App2MainActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The account page's sign-out asks first; YES unregisters push, clears the session and returns to sign-in.
@RunWith(RobolectricTestRunner::class)
class SignOutJobsTest {
    private val app = AppUnderTest()
    private val compose = createAndroidComposeRule<App2MainActivity>()
    @get:Rule val chain: RuleChain = RuleChain.outerRule(app).around(compose)

    @Test
    fun yesSignsOutAndReturnsToSignIn() {
        // Signed in through the screen, so the app stores its device id and registers push with it.
        app.createAccount()
        compose.waitForText("Welcome Back!")
        compose.onNodeWithText("Email").performTextInput(app.email)
        compose.onNodeWithText("Password").performTextInput(app.password)
        compose.onNodeWithText("SIGN IN").performClick()
        val pushRegistrations = app.backend.accounts.single().pushRegistrations
        compose.waitForText("Where would you like to fly?")
        compose.waitUntil(10_000) { pushRegistrations.isNotEmpty() }
        compose.onAllNodesWithText("Account")[0].performClick()
        compose.waitForText("Sign out")
        compose.onNodeWithText("Sign out").performScrollTo().performClick()
        compose.waitForText("YES")
        compose.onNodeWithText("YES").performClick()
        compose.waitForText("Welcome Back!")
        // The sign-out runs in the background: the push unregister first, then the stored session.
        compose.waitUntil(10_000) { app.preferences().getString("oauth_refresh_token", null) == null }
        assertFalse(app.preferences().getBoolean("is_logged_in", true))
        assertNull(app.preferences().getString("oauth_access_token", null))
        assertTrue("unregistered with the device id it registered", pushRegistrations.isEmpty())
    }
}
