/*
 * Sets the fake backend's services version to 2.0 in a rule placed between AppUnderTest and the
 * compose rule. The value is therefore in place after the app is set up but before the activity
 * starts. The test then taps the upgrade button and checks three things: the store view intent,
 * that the activity is finishing, and that the signed-in flag is cleared.
 */
package com.dalbevan.app2.jobs

import android.content.Intent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dalbevan.app2.rootapp.App2MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A services-version above 1.9 blocks the app with the upgrade dialog until the member goes to the store. */
@RunWith(RobolectricTestRunner::class)
class ForceUpgradeJobTest {
    private val app = AppUnderTest(signedIn = true)
    private val newerServices = object : ExternalResource() {
        override fun before() { app.backend.servicesVersion = "2.0" }
    }
    private val compose = createAndroidComposeRule<App2MainActivity>()
    @get:Rule val chain: RuleChain = RuleChain.outerRule(app).around(newerServices).around(compose)

    @Test
    fun newerServicesVersionSendsTheMemberToTheStoreAndSignsOut() {
        compose.waitUntil(10_000) { compose.onAllNodesWithText("UPGRADE NOW").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("UPGRADE NOW").performClick()
        compose.waitForIdle()

        val store = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.dalbevan.app.app", store.dataString)
        assertTrue(compose.activity.isFinishing)
        // With a default of true, a missing key counts as still signed in, so the wait ends only
        // when false is written.
        compose.waitUntil(10_000) { !app.preferences().getBoolean("is_logged_in", true) }
    }
}
