/*
 * Requests a quote with contact details already confirmed, then types a catering note into the
 * second text field on the confirmation and sends it. The backend must record exactly one request
 * tied to the new trip's reservationId, with kind catering and the typed text. The screen must
 * then show Request sent.
 */
package com.dalbevan.app2.jobs

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import com.dalbevan.app2.rootapp.App2MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A catering request, typed into its own card on the confirmation of a requested quote, goes out for that reservation. */
@RunWith(RobolectricTestRunner::class)
class PostBookingRequestJobTest {
    private val app = AppUnderTest(signedIn = true)
    private val compose = createAndroidComposeRule<App2MainActivity>()
    @get:Rule val chain: RuleChain = RuleChain.outerRule(app).around(compose)
    private val booking = BookingFlow(compose)

    @Test fun aCateringRequestIsSentForTheQuotedTrip() {
        val me = app.backend.accounts.single()
        // Set up front; QuoteJobsTest shows that an unconfirmed account gets the confirm-contact
        // page first.
        me.contactConfirmed = true
        booking.search()
        booking.choose(0)
        compose.onNodeWithText("Request quote").performClick()
        booking.waitFor("Ground transportation")
        // The three request cards are ground transportation, catering, special requests.
        compose.onAllNodes(hasSetTextAction())[1].performScrollTo().performTextInput("Vegetarian lunch for two")
        // onNodeWithText fails if more than one Send is shown.
        compose.onNodeWithText("Send").performScrollTo().performClick()

        // Polls the account's request list for up to 10 s until the send reaches the backend.
        compose.waitUntil(10_000) { me.requests.isNotEmpty() }
        // single() fails if the send produced more than one request.
        val request = me.requests.single()
        assertEquals(listOf(me.trips.single().reservationId, "catering", "Vegetarian lunch for two"),
            listOf(request.reservationId, request.kind, request.text))
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Request sent").fetchSemanticsNodes().isNotEmpty() }
    }
}
