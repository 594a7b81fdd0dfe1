/*
 * Drives an instant booking from search to confirmation: after choosing the second result, tapping
 * Book now must open a WebView whose URL carries the stored OAuth token. @Config installs
 * RecordingWebView as the shadow of every WebView, so each script sent through evaluateJavascript
 * is kept. The test fires onPageStarted by hand and reads the checkout payload the app wrote into
 * localStorage. It then acts as the checkout site by posting a base64 JSON reservation on the
 * androidWebview bridge, and checks the backend trip and the confirmation text.
 */
package com.dalbevan.app2.jobs

import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dalbevan.app2.rootapp.App2MainActivity
import com.dalbevan.app2.screens.loggedin.fly.SearchPaymentScreenWebAppInterface
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWebView
import java.util.Base64

/** Instant book: the checkout page gets the token and the booking; its answer on the bridge opens the confirmation. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [InstantBookJobTest.RecordingWebView::class])
class InstantBookJobTest {
    /** Keeps every script the app runs in the page (Robolectric's WebView keeps only the last). */
    @Implements(WebView::class)
    class RecordingWebView : ShadowWebView() {
        /**
         * Appended on each call in order, so the regex below can search every script and not only
         * the last one.
         */
        val scripts = mutableListOf<String>()
        @Implementation
        override fun evaluateJavascript(script: String, callback: ValueCallback<String>?) {
            scripts += script
            // Calling super keeps ShadowWebView's own handling of this call, including its record
            // of the last script.
            super.evaluateJavascript(script, callback)
        }
    }

    private val app = AppUnderTest(signedIn = true)
    private val compose = createAndroidComposeRule<App2MainActivity>()
    /**
     * outerRule(app).around(compose) means app's setup runs before the activity launches and its
     * teardown runs after the activity closes.
     */
    @get:Rule val chain: RuleChain = RuleChain.outerRule(app).around(compose)
    /**
     * Shares the compose rule, so its steps act on the same activity as the rest of the test.
     */
    private val booking = BookingFlow(compose)

    /**
     * Depth-first search of the view tree. It returns v itself when v is a WebView; otherwise it
     * returns the first WebView found among the children in index order. A leaf that is not a
     * WebView, or a tree with none, yields null.
     */
    private fun webView(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }

    @Test fun aPaidBookingOpensTheConfirmation() {
        booking.search()
        booking.choose(1)
        compose.onNodeWithText("Book now").performClick()
        // The WebView only exists after the click, so this polls the decor view for up to 10 s
        // until one appears.
        compose.waitUntil(10_000) { webView(compose.activity.window.decorView) != null }
        val page = webView(compose.activity.window.decorView)!!
        // This cast holds only because @Config makes RecordingWebView the shadow for every
        // WebView.
        val shadow = Shadow.extract<RecordingWebView>(page)
        val token = app.preferences().getString("oauth_access_token", null)
        // The URL must embed the stored token as the t query value followed by wupWebview=true.
        // The message argument shows the actual URL when the check fails.
        assertTrue(shadow.lastLoadedUrl, shadow.lastLoadedUrl.startsWith("https://") && shadow.lastLoadedUrl.contains("?t=$token&wupWebview=true"))

        // The page starts loading: the app hands it the booking in localStorage.
        compose.runOnUiThread { shadow.webViewClient.onPageStarted(page, shadow.lastLoadedUrl, null) }
        // Joins all recorded scripts and captures the string passed to localStorage.setItem for
        // flightPurchaseCheckout. The !! fails the test if the app never wrote that key.
        val stored = Regex("""localStorage.setItem\("flightPurchaseCheckout", "(.*)"\);""").find(shadow.scripts.joinToString("\n"))!!.groupValues[1]
        // The stored value is base64 of the JSON text, and java.util.Base64 throws if the string
        // is not valid base64.
        val payload = JSONObject(String(Base64.getDecoder().decode(stored)))
        // single() fails unless the backend holds exactly one account.
        val me = app.backend.accounts.single()
        assertEquals("midsize", payload.getString("resultId"))
        // clientId must be the key of the only search the backend recorded.
        assertEquals(app.backend.searches.keys.single(), payload.getString("clientId"))
        assertEquals("one-way", payload.getString("trip-type"))
        val leg = payload.getJSONArray("legs").getJSONObject(0)
        // The lead passenger of the first leg must be the account's first passenger. Its string id
        // is converted to Int to compare with the JSON number.
        assertEquals(me.passengers[0].id.toInt(), leg.getJSONObject("leadPassenger").getInt("id"))
        assertEquals("carry_on", leg.getJSONArray("luggage").getJSONObject(0).getString("luggageType"))

        // The checkout site books and pays, then answers on the bridge with the reservation (base64 JSON).
        val answer = JSONObject(mapOf("reservationId" to "R900", "clientId" to payload.getString("clientId"), "resultId" to "midsize")).toString()
        // The app must have registered a SearchPaymentScreenWebAppInterface under the name
        // androidWebview, or this cast fails.
        val bridge = shadow.getJavascriptInterface("androidWebview") as SearchPaymentScreenWebAppInterface
        // Runs on the UI thread like the page-start callback. The message is the reservation JSON
        // encoded as base64.
        compose.runOnUiThread { bridge.postMessage(Base64.getEncoder().encodeToString(answer.toByteArray())) }
        booking.waitFor("You're booked")
        // The account's only trip must now be marked Booked.
        assertEquals("Booked", me.trips.single().status)
        compose.onNodeWithText("Reservation R900", substring = true).assertExists()
    }
}
