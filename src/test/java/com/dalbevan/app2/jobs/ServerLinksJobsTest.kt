/*
 * Drives the signed-in app under Robolectric to check where server links land. Each test taps a
 * Compose node, then waits until some WebView under the activity's decor view reports the expected
 * URL as its last loaded one. webViews walks the view tree, until idles the main looper on every
 * poll of compose.waitUntil, and waitForPage combines the two to return the matching WebView. Two
 * tests then play the loaded page's part by calling the WebView client's shouldOverrideUrlLoading
 * or the registered JavaScript interface directly. The app rule is chained outside the compose
 * rule, so it is set up before the activity launches.
 */
package com.dalbevan.app2.jobs

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.espresso.Espresso
import com.dalbevan.app2.rootapp.App2MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Server links: the in-app browser (page and sheet), the member site and its demo-user route with the
// environment's host and ?t=<token>, the external browser, the loaded page's mailto:/tel: links and its
// "unauthorized" message. Email and phone elements take the same handler path as the concierge
// (MemberPagesJobsTest) and call-us (HubJobsTest) tests.
@RunWith(RobolectricTestRunner::class)
class ServerLinksJobsTest {
    /**
     * Signed-in app under test; its preferences hold the tokens that memberSite and the refresh
     * test read, and its backend supplies the base URL for documents.
     */
    private val app = AppUnderTest(signedIn = true)
    private val compose = createAndroidComposeRule<App2MainActivity>()
    @get:Rule val chain: RuleChain = RuleChain.outerRule(app).around(compose)

    /**
     * Depth-first walk collecting every WebView. The WebView branch is tested before ViewGroup,
     * and a WebView is itself a ViewGroup, so a WebView's own children are never searched.
     */
    private fun webViews(v: View = compose.activity.window.decorView): List<WebView> = when (v) {
        is WebView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { webViews(v.getChildAt(it)) }
        else -> emptyList()
    }

    // Conditions outside the compose tree: idle the main looper on each check so replies reach the app.
    private fun until(condition: () -> Boolean) = compose.waitUntil(10_000) { compose.waitForIdle(); condition() }

    /**
     * Blocks up to ten seconds until a WebView's last loaded URL equals url exactly, query string
     * included, then looks it up again to return it; a timeout fails the test inside waitUntil.
     */
    private fun waitForPage(url: String): WebView {
        until { webViews().any { shadowOf(it).lastLoadedUrl == url } }
        return webViews().first { shadowOf(it).lastLoadedUrl == url }
    }

    /**
     * The token is read from preferences at call time, so calling this after a refresh builds the
     * URL with the new access token.
     */
    private fun memberSite(path: String) =
        "https://memberssitestaging.flyco.example/$path?t=${app.preferences().getString("oauth_access_token", "")}&wupWebview=true"

    @Test
    fun inAppBrowserOpensServerLinksAsAPageAndAsASheet() {
        compose.openHub()
        compose.onNodeWithText("Terms and conditions").performClick()
        // Hub document links resolve against the backend's base URL, for example baseUrl +
        // "documents/terms.html".
        waitForPage(app.backend.baseUrl + "documents/terms.html")

        // Back leaves the page so that the hub's next link can be tapped.
        Espresso.pressBack()
        compose.waitForText("Privacy policy")
        compose.onNodeWithText("Privacy policy").performClick()
        waitForPage(app.backend.baseUrl + "documents/privacy.html")
    }

    @Test
    fun memberSiteLoadsTheEnvironmentsHostWithTheToken() {
        compose.openTab("members")
        compose.waitForText("Member benefits")
        // Scrolls first because the node may sit below the visible part of the members page.
        compose.onNodeWithText("Manage your membership").performScrollTo().performClick()
        waitForPage(memberSite("membership"))

        Espresso.pressBack()
        compose.waitForText("Search by customer")
        compose.onNodeWithText("Search by customer").performScrollTo().performClick()
        waitForPage(memberSite("search-by-customer"))
    }

    // The web page's part: the user taps a link in the loaded page.
    private fun tapLink(page: WebView, link: String) = shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, object : WebResourceRequest {
        // A main-frame GET request with a user gesture, where only the URL varies; the Boolean
        // that the client returns is what the test asserts.
        override fun getUrl(): Uri = Uri.parse(link)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    })

    @Test
    fun websiteLinkOpensTheBrowserAndThePagesEmailAndPhoneLinksOpenTheirApps() {
        compose.openHub()
        compose.onNodeWithText("Visit our website").performClick()
        // nextStartedActivity pops the most recently started intent, which must be a plain VIEW of
        // the site URL.
        val view = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("https://www.flyco.example", view.dataString)

        compose.onNodeWithText("Terms and conditions").performClick()
        val page = waitForPage(app.backend.baseUrl + "documents/terms.html")
        // True means the client handled the link itself instead of letting the WebView load it.
        assertTrue(tapLink(page, "mailto:legal@flyco.example"))
        // The started intent carries the SENDTO intent in EXTRA_INTENT, so it is unwrapped before
        // its action and recipient are checked.
        val email = shadowOf(compose.activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertEquals("legal@flyco.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        assertTrue(tapLink(page, "tel:18005550100"))
        // The dial intent is checked as started, with no unwrapping.
        val dial = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:18005550100", dial.dataString)
    }

    @Test
    fun unauthorizedMessageFromTheMemberSiteRefreshesTheTokenAndReloads() {
        val prefs = app.preferences()
        // Both tokens are captured before the message so that the refresh can be detected by
        // comparison.
        val oldAccess = prefs.getString("oauth_access_token", "")
        val oldRefresh = prefs.getString("oauth_refresh_token", "")
        compose.openTab("members")
        compose.waitForText("Member benefits")
        compose.onNodeWithText("Manage your membership").performScrollTo().performClick()
        val page = waitForPage(memberSite("membership"))

        // The web page's part: its script posts "unauthorized" to the bridge the screen registered.
        val bridge = shadowOf(page).getJavascriptInterface("androidWebview")
        // The interface object's class is not referenced at compile time here, so postMessage is
        // looked up by reflection with a single String parameter.
        bridge.javaClass.getMethod("postMessage", String::class.java).invoke(bridge, "unauthorized")

        // A changed refresh token is the signal that the refresh finished; the access token must
        // then differ as well.
        until { prefs.getString("oauth_refresh_token", "") != oldRefresh }
        assertNotEquals(oldAccess, prefs.getString("oauth_access_token", ""))
        // memberSite reads the token again, so this waits for the same path reloaded with the new
        // access token.
        waitForPage(memberSite("membership"))
    }
}
