/*
 * Adds adult 900 to the account, chooses the first search result and picks that passenger for leg
 * 0 on the selection page. The test checks that the flow view model holds the holder and 900, in
 * that order, on leg 0. It then requests a quote and expects the backend trip to carry the same
 * ids in a single leg list.
 */
package com.dalbevan.app2.jobs

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dalbevan.app2.rootapp.App2MainActivity
import com.dalridex.model.response.element.submodels.PassengerSubModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Passengers chosen for a leg on the selection page go back to trip details and into the quote. */
@RunWith(RobolectricTestRunner::class)
class PassengerSelectionJobTest {
    private val app = AppUnderTest(signedIn = true)
    private val compose = createAndroidComposeRule<App2MainActivity>()
    @get:Rule val chain: RuleChain = RuleChain.outerRule(app).around(compose)
    private val booking = BookingFlow(compose)

    @Test fun theChosenPassengersFlyOnTheLeg() {
        val me = app.backend.accounts.single()
        me.passengers += PassengerSubModel(id = "900", firstName = "Jordan", lastName = "Reyes", phone = "5555550111",
            email = "jordan@example.com", ageGroupType = "adult")
        booking.search()
        booking.choose(0)
        booking.openFirstLegPassengers(selection = true)
        booking.pickAndDone("Jordan Reyes")

        booking.waitFor("Price breakdown")
        // Waiting for the name as well means the state is read only once the new passenger shows
        // on trip details.
        booking.waitFor("Jordan Reyes")
        assertEquals(listOf(me.passengers[0].id, "900"), booking.flow.state.listOfPassengerInfoForEachLeg[0].passengers.map { it.passengerId })
        compose.onNodeWithText("Request quote").performClick()
        booking.waitFor("Quote requested")
        // The outer list is per leg and the inner list per passenger.
        assertEquals(listOf(listOf(me.passengers[0].id, "900")), me.trips.single().passengerIds)
    }
}
