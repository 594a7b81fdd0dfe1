/*
 * Walks the hub's contact form end to end, then reads the fake backend to confirm what it stored.
 * The subject dropdown must be opened before Membership can be chosen. The text input goes to the
 * only node that accepts text, so a second text field on this screen would make onNode ambiguous
 * and fail.
 */
package com.dalbevan.app2.jobs

import androidx.compose.ui.test.hasSetTextAction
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

// Contact member services from the hub: choose a subject, write, send → snackbar, and the form reloads.
@RunWith(RobolectricTestRunner::class)
class ContactMemberServicesJobsTest {
    private val app = AppUnderTest(signedIn = true)
    private val compose = createAndroidComposeRule<App2MainActivity>()
    @get:Rule val chain: RuleChain = RuleChain.outerRule(app).around(compose)

    @Test
    fun aMessageIsSentToMemberServicesAndTheFormReloads() {
        compose.openHub()
        compose.onNodeWithText("Contact member services").performClick()
        compose.waitForText("Send us a message.")
        compose.onNodeWithText("Choose a subject").performClick()
        compose.onNodeWithText("Membership").performClick()
        compose.onNode(hasSetTextAction()).performTextInput("Please call me about adding a second member.")
        compose.onNodeWithText("Send").performClick()
        compose.waitForText("Case #1 was sent to member services.")
        compose.waitForText("You've sent 1 message(s).")
        // single() on both accounts and cases requires exactly one account and exactly one filed
        // case, so a duplicate send would fail here.
        val case = app.backend.accounts.single().cases.single()
        assertEquals("Membership", case.subject)
        assertEquals("Please call me about adding a second member.", case.description)
    }
}
