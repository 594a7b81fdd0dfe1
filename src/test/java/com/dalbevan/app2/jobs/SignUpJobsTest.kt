/*
 * Walks a first-run app through each sign-up step with Compose nodes up to the terms page, typing
 * in the code that the backend recorded as texted; both tests share this path. One test accepts
 * the terms and expects the dashboard, a stored account with the entered last name and the
 * logged-in flag. The other taps the terms link and checks the loaded URL of the first WebView
 * found. webView searches the activity's views breadth-first and returns null when none is
 * attached.
 */
package com.dalbevan.app2.jobs

import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.filter
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import com.dalbevan.app2.rootapp.App2MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Every sign-up step from the first-run chooser to a signed-in dashboard; the terms link.
@RunWith(RobolectricTestRunner::class)
class SignUpJobsTest {
    /**
     * firstRun makes the app open on the welcome chooser with its SIGN UP button.
     */
    private val app = AppUnderTest(firstRun = true)
    private val compose = createAndroidComposeRule<App2MainActivity>()
    @get:Rule val chain: RuleChain = RuleChain.outerRule(app).around(compose)

    /**
     * Every step advances with the same CONTINUE button.
     */
    private fun next() = compose.onNodeWithText("CONTINUE").performClick()

    /** Name, email, password, phone and the texted code, up to the terms page. */
    private fun fillStepsUpToTerms() {
        compose.waitForText("Welcome to your world class flying experience")
        compose.onNodeWithText("SIGN UP").performClick()
        compose.waitForText("First Name")
        compose.onNodeWithText("First Name").performTextInput("Avery")
        compose.onNodeWithText("Last Name").performTextInput("Stone")
        next()
        compose.waitForText("Avery, please enter your email.")
        compose.onNodeWithText("Email").performTextInput(app.email)
        next()
        compose.waitForText("Create password")
        compose.onNodeWithText("Create password").performTextInput(app.password)
        compose.onNodeWithText("Confirm password").performTextInput(app.password)
        next()
        compose.waitForText("Verify with your phone number")
        compose.onNodeWithText("Verify with your phone number").performTextInput("5555550123")
        next()
        // The backend keys sent codes by number, with a leading 1 added to the ten digits typed:
        // 5555550123 is looked up as 15555550123.
        compose.waitUntil(10_000) { app.backend.smsSent.containsKey("15555550123") }
        // The code check needs the request id that comes back with the reply, just after the
        // stand-in noted the code: let the reply reach the screen first.
        val replyRead = System.currentTimeMillis() + 1_000
        // A fixed one-second wall-clock pause polled by waitUntil, with a five-second limit; it
        // checks no app state.
        compose.waitUntil(5_000) { System.currentTimeMillis() > replyRead }
        // The !! fails the test if no code was recorded for that number.
        compose.onNodeWithText("Enter the SMS code sent to your phone").performTextInput(app.backend.smsSent["15555550123"]!!)
        next()
        compose.waitForText("I accept the Terms of Service and Privacy Policy")
    }

    @Test
    fun everyStepCreatesTheAccountAndSignsIn() {
        fillStepsUpToTerms()
        // onNode requires exactly one match, so the terms checkbox must be the page's only
        // toggleable node.
        compose.onNode(isToggleable()).performClick()
        next()
        compose.waitForText("Where would you like to fly?")
        // single with a predicate requires exactly one account with the entered email.
        assertEquals("Stone", app.backend.accounts.single { it.email == app.email }.lastName)
        assertTrue(app.preferences().getBoolean("is_logged_in", false))
    }

    @Test
    fun termsLinkOpensTheDocumentFromTheBackendInTheInAppBrowser() {
        fillStepsUpToTerms()
        // The sentence's links are its clickable children: Terms of Service first.
        compose.onNodeWithText("I accept the Terms of Service and Privacy Policy").onChildren()
            .filter(hasClickAction())[0].performSemanticsAction(SemanticsActions.OnClick)
        // Polls until the in-app browser's WebView is attached anywhere under the decor view.
        compose.waitUntil(10_000) { webView() != null }
        assertEquals(app.backend.baseUrl + "documents/terms.html", shadowOf(webView()).lastLoadedUrl)
    }

    /**
     * Breadth-first: removeAt(0) takes the oldest queued view and children are appended at the
     * end, so the shallowest WebView is returned.
     */
    private fun webView(): WebView? {
        val views = mutableListOf(compose.activity.window.decorView)
        while (views.isNotEmpty()) {
            val view = views.removeAt(0)
            if (view is WebView) return view
            if (view is ViewGroup) (0 until view.childCount).mapTo(views) { view.getChildAt(it) }
        }
        return null
    }
}
