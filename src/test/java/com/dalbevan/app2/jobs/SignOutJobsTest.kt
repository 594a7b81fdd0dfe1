package com.dalbevan.app2.jobs

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.dalbevan.app2.rootapp.App2MainActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// J32: the account page's sign-out asks first; YES clears the session and returns to sign-in.
@RunWith(RobolectricTestRunner::class)
class SignOutJobsTest {
    private val app = AppUnderTest(signedIn = true)
    private val compose = createAndroidComposeRule<App2MainActivity>()
    @get:Rule val chain: RuleChain = RuleChain.outerRule(app).around(compose)

    private fun waitForText(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun yesSignsOutAndReturnsToSignIn() {
        waitForText("Account")
        compose.onAllNodesWithText("Account")[0].performClick()
        waitForText("Sign out")
        compose.onNodeWithText("Sign out").performScrollTo().performClick()
        waitForText("YES")
        compose.onNodeWithText("YES").performClick()
        waitForText("Welcome Back!")
        assertFalse(app.preferences().getBoolean("is_logged_in", true))
        assertNull(app.preferences().getString("oauth_access_token", null))
    }
}
