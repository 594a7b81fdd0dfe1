/*
 * Requests a quote for the first search result and follows the confirmation flow for unconfirmed
 * contact details. The test checks that the backend trip uses the light fleet and that its
 * reservationId appears on screen. It then fills in the day-of-flight phone and email fields and
 * confirms. Finally it waits until the account is marked confirmed and checks that the stored
 * email equals the one typed.
 */
package com.dalbevan.app2.jobs

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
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

/** Request a quote → confirmation with the contact details to confirm. */
@RunWith(RobolectricTestRunner::class)
class QuoteJobsTest {
    private val app = AppUnderTest(signedIn = true)
    private val compose = createAndroidComposeRule<App2MainActivity>()
    @get:Rule val chain: RuleChain = RuleChain.outerRule(app).around(compose)
    private val booking = BookingFlow(compose)

    @Test fun aRequestedQuoteIsConfirmedAndTheContactDetailsSaved() {
        booking.search()
        booking.choose(0)
        compose.onNodeWithText("Request quote").performClick()
        booking.waitFor("Quote requested")
        val me = app.backend.accounts.single()
        // choose(0) is expected to give a trip on the light fleet.
        assertEquals("light", me.trips.single().fleet.code)
        // Matched as a substring because the reservation id sits inside longer text.
        compose.onNodeWithText("Reservation ${me.trips.single().reservationId}", substring = true).assertExists()

        // Unconfirmed contact details: the confirm page is shown; confirming saves them.
        booking.waitFor("Day-of-flight contact")
        // Each field is found as an editable node whose text contains Phone or Email, so labels
        // with extra words still match.
        compose.onNode(hasSetTextAction() and hasText("Phone", substring = true)).performTextInput("5555550199")
        compose.onNode(hasSetTextAction() and hasText("Email", substring = true)).performTextInput("avery.day@example.com")
        compose.onNodeWithText("Confirm").performClick()
        // Polls the account flag for up to 10 s after the click, until the saved details reach the
        // backend.
        compose.waitUntil(10_000) { me.contactConfirmed }
        assertEquals("avery.day@example.com", me.contactEmail)
    }
}
