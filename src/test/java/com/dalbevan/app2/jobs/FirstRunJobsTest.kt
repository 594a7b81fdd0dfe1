/*
 * Starts the app as a first run and follows each button of the welcome chooser to its screen. The
 * sign-in test also reads the preferences directly and requires the chooser's seen flag to be
 * true. Because getBoolean is given false as its default, a missing key fails the check.
 */
package com.dalbevan.app2.jobs

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dalbevan.app2.rootapp.App2MainActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// On first start the chooser shows; SIGN IN leads to sign-in and the chooser counts as seen.
@RunWith(RobolectricTestRunner::class)
class FirstRunJobsTest {
    private val app = AppUnderTest(firstRun = true)
    private val compose = createAndroidComposeRule<App2MainActivity>()
    @get:Rule val chain: RuleChain = RuleChain.outerRule(app).around(compose)

    @Test
    fun chooserLeadsToSignInAndIsRemembered() {
        compose.waitForText("Welcome to your world class flying experience")
        compose.onNodeWithText("SIGN IN").performClick()
        compose.waitForText("Welcome Back!")
        assertTrue(app.preferences().getBoolean("has_seen_in_or_up_screen", false))
    }

    @Test
    fun chooserLeadsToSignUp() {
        // This path checks only that the sign-up screen appears, not the stored flag.
        compose.waitForText("Welcome to your world class flying experience")
        compose.onNodeWithText("SIGN UP").performClick()
        compose.waitForText("Create Account")
    }
}
