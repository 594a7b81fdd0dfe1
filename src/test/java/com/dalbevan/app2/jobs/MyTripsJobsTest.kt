/*
 * Adds a booked one-way trip from HPN to PBI dated in the past to the signed-in account. It then
 * taps Book again on My Trips and expects the fly form to show both airports. The first test also
 * asserts that the flow view model's airportsShouldBePrefilled flag is false afterwards. The
 * second test first picks another arrival airport in the fly form and closes it, then checks that
 * Book again still fills the origin. Both add the trip before opening the tab.
 */
package com.dalbevan.app2.jobs

import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.lifecycle.ViewModelProvider
import com.dalbevan.app2.rootapp.App2MainActivity
import com.dalbevan.app2.screens.loggedin.fly.FlySearchFlowViewModel
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.pegasus.PegasusStandIn
import java.time.LocalDate
import java.time.LocalDateTime

// My Trips lists the member's trips; "Book again" on a past flight opens the fly form with its airports.
@RunWith(RobolectricTestRunner::class)
class MyTripsJobsTest {
    private val app = AppUnderTest(signedIn = true)
    private val compose = createAndroidComposeRule<App2MainActivity>()
    @get:Rule val chain: RuleChain = RuleChain.outerRule(app).around(compose)

    private fun addPastTripFromWestchesterToPalmBeach() {
        val b = app.backend
        // This leg departs 20 days ago, so it falls under Past flights. The !! fails at once if
        // the backend does not know either code.
        val leg = PegasusStandIn.Leg(b.airport("HPN")!!, b.airport("PBI")!!, LocalDateTime.now().minusDays(20), 2, 0)
        // Trip R1 has status Booked, uses fleets[1], has one leg carrying passenger 1, and ends
        // with a date 30 days back.
        b.accounts.single().trips += PegasusStandIn.Trip("R1", "Booked", "oneWay", listOf(leg), b.fleets[1], 20000,
            listOf(listOf("1")), LocalDate.now().minusDays(30))
    }

    private fun bookAgainShowsBothAirports() {
        compose.openTab("myTrips")
        compose.waitForText("Past flights")
        compose.onNodeWithText("Book again").performClick()
        // Waits for the destination first; the origin must then already be shown.
        compose.waitForText("Palm Beach International Airport")
        compose.onNodeWithText("Westchester County Airport").assertExists()
    }

    @Test
    fun bookAgainOnAPastFlightPrefillsTheFlyFormWithItsAirports() {
        addPastTripFromWestchesterToPalmBeach()
        bookAgainShowsBothAirports()
        // The provider is scoped to the activity, so it returns the instance held in the
        // activity's ViewModelStore, or creates one if there is none.
        val flow = ViewModelProvider(compose.activity)[FlySearchFlowViewModel::class.java]
        assertFalse(flow.state.airportsShouldBePrefilled)
    }

    @Test
    fun bookAgainAfterADestinationWasPickedStillFillsTheOrigin() {
        addPastTripFromWestchesterToPalmBeach()
        val form = FlyForm(compose)
        form.open()
        // performTouchInput { click() } taps the node's centre rather than invoking its click
        // action.
        compose.onNodeWithText("Arrival airport").performTouchInput { click() }
        // A destination is chosen before Book again, so the later prefill has to override this
        // earlier choice.
        form.pickAirport("To", "Mia", "Miami International Airport")
        form.waitFor("Choose dates")
        // Closes the fly form through its icon's content description and returns to the tabs.
        compose.onNodeWithContentDescription("Close Page Icon").performClick()
        bookAgainShowsBothAirports()
    }
}
