/*
 * Runs a search, checks that the results header reports four aircraft for one passenger, and
 * chooses the second result. The flow view model must then record that result's id and reservation
 * type. Trip details must show the aircraft, the formatted price and Book now.
 */
package com.dalbevan.app2.jobs

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.dalbevan.app2.rootapp.App2MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Search results → trip details. */
@RunWith(RobolectricTestRunner::class)
class SearchResultsJobsTest {
    private val app = AppUnderTest(signedIn = true)
    private val compose = createAndroidComposeRule<App2MainActivity>()
    @get:Rule val chain: RuleChain = RuleChain.outerRule(app).around(compose)
    private val booking = BookingFlow(compose)

    @Test fun choosingAResultKeepsItAndOpensItsTripDetails() {
        booking.search()
        compose.onNodeWithText("4 aircraft available for 1 passenger(s)").assertExists()
        booking.choose(1)
        // Index 1 gives the midsize result, the same one InstantBookJobTest books through Book
        // now.
        assertEquals("midsize", booking.flow.state.resultId)
        assertEquals("instant-book", booking.flow.state.reservationType)
        // The stand-in builds trip details for the result the app sent back.
        compose.onNodeWithText("Hawker 800XP").assertExists()
        // The price as formatted on screen, with a dollar sign and a thousands separator.
        compose.onNodeWithText("$32,250").assertExists()
        compose.onNodeWithText("Book now").assertExists()
    }
}
