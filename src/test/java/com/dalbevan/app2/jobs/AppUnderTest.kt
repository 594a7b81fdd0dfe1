package com.dalbevan.app2.jobs

import android.content.Context
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.rules.ExternalResource
import stubs.pegasus.PegasusStandIn

/**
 * The app as the phone runs it: the backend stand-in on 127.0.0.1 with the app pointed at it
 * (dalbevan.backend.url). Put it outside the compose rule that launches App2MainActivity. With
 * [signedIn] a member account is created on the stand-in and its tokens stored as sign-in stores them;
 * without [firstRun] the first-run chooser counts as seen.
 */
class AppUnderTest(private val signedIn: Boolean = false, private val firstRun: Boolean = false) : ExternalResource() {
    lateinit var backend: PegasusStandIn
    val email = "avery@example.com"
    val password = "Sunrise2024!"

    override fun before() {
        backend = PegasusStandIn.start(port = 0)
        System.setProperty("dalbevan.backend.url", backend.baseUrl)
        preferences().edit().putBoolean("has_seen_in_or_up_screen", !firstRun).commit()
        if (signedIn) signIn()
    }

    override fun after() {
        backend.stop()
        System.clearProperty("dalbevan.backend.url")
    }

    fun preferences() = ApplicationProvider.getApplicationContext<Context>()
        .let { it.getSharedPreferences(it.packageName + "_preferences", Context.MODE_PRIVATE) }

    /** Creates the member account on the stand-in (as sign-up does) and returns nothing. */
    fun createAccount() {
        val body = JSONObject(mapOf("email" to email, "password" to password, "firstName" to "Avery",
            "lastName" to "Stone", "phone" to "15555550123")).toString()
        post("auth/v1/account", body.toRequestBody("application/json".toMediaType()))
    }

    private fun signIn() {
        createAccount()
        val form = FormBody.Builder().add("username", email).add("password", password)
            .add("grant_type", "password").build()
        val tokens = JSONObject(post("auth/v1/oauth/token", form)).getJSONObject("data")
        preferences().edit().putBoolean("is_logged_in", true)
            .putString("oauth_access_token", tokens.getString("access_token"))
            .putString("oauth_refresh_token", tokens.getString("refresh_token")).commit()
    }

    private fun post(path: String, body: okhttp3.RequestBody): String =
        OkHttpClient().newCall(Request.Builder().url(backend.baseUrl + path).post(body).build()).execute()
            .use { it.body!!.string() }
}

/** Account tab → "Help": the member services hub. */
fun ComposeTestRule.openHub() {
    openTab("account")
    waitForText("Help")
    onNodeWithText("Help").performClick()
    waitForText("How can we help?")
}

/** Waits until some node's text holds [text] (in the unmerged tree with [useUnmergedTree]). */
fun ComposeTestRule.waitForText(text: String, timeoutMillis: Long = 15_000, useUnmergedTree: Boolean = false) = waitUntil(timeoutMillis) {
    onAllNodesWithText(text, substring = true, useUnmergedTree = useUnmergedTree).fetchSemanticsNodes().isNotEmpty()
}

/** Types [text] into the field whose label or hint holds [field]. */
fun ComposeTestRule.typeInto(field: String, text: String) =
    onNode(hasSetTextAction() and hasText(field, substring = true)).performScrollTo().performTextInput(text)

/** Taps the bottom bar's tab for [route] once it shows. */
fun ComposeTestRule.openTab(route: String) {
    val tab = hasContentDescription("Bottom Nav Icon: dalbevan://$route")
    waitUntil(10_000) { onAllNodes(tab).fetchSemanticsNodes().isNotEmpty() }
    onNode(tab).performClick()
}
