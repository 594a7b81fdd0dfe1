/*
 * Checks two ways of making a second adult the lead passenger on the first leg. The @Before step
 * adds passenger 900 to the single backend account, runs a search and chooses the first result.
 * Each test therefore starts on trip details with the account holder as lead. Each test then
 * reaches a dialog through a different screen and picks the new lead. Both end in
 * quoteGoesOutWithJordanAsLead, which waits until the flow state shows 900 alone and flagged as
 * lead, and then checks the requested trip.
 */
package com.dalbevan.app2.jobs

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import com.dalbevan.app2.rootapp.App2MainActivity
import com.dalridex.model.response.element.submodels.PassengerSubModel
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Another adult takes the lead on a leg, and the quote goes out with them as its lead. */
@RunWith(RobolectricTestRunner::class)
class LeadPassengerJobTest {
    private val app = AppUnderTest(signedIn = true)
    private val compose = createAndroidComposeRule<App2MainActivity>()
    @get:Rule val chain: RuleChain = RuleChain.outerRule(app).around(compose)
    private val booking = BookingFlow(compose)

    /**
     * Pairs each passenger id with its lead flag for leg 0, read from the flow view model state
     * rather than from the screen.
     */
    private fun lead() = booking.flow.state.listOfPassengerInfoForEachLeg[0].passengers.map { it.passengerId to it.isLeadPassenger.value }

    @Before fun tripDetailsWithTheHolderAsLead() {
        // Added before the search runs, so the new adult is already among the account's passengers
        // when the flow starts.
        app.backend.accounts.single().passengers += PassengerSubModel(id = "900", firstName = "Jordan", lastName = "Reyes",
            phone = "5555550111", email = "jordan@example.com", ageGroupType = "adult")
        booking.search()
        booking.choose(0)
    }

    private fun pickInDialog(name: String) {
        // Matches the name only inside a dialog, so a row with the same text on the page behind
        // cannot be hit. Waits up to 10 s for it to appear.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(name) and hasAnyAncestor(isDialog())).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText(name) and hasAnyAncestor(isDialog())).performClick()
    }

    private fun quoteGoesOutWithJordanAsLead() {
        booking.waitFor("Price breakdown")
        // Leg 0 must hold exactly one entry: passenger 900 with its lead flag set.
        compose.waitUntil(10_000) { lead() == listOf("900" to true) }
        compose.onNodeWithText("Request quote").performClick()
        booking.waitFor("Quote requested")
        // The outer list is per leg and the inner list per passenger, so the stored trip must
        // carry 900 alone on its one leg.
        assertEquals(listOf(listOf("900")), app.backend.accounts.single().trips.single().passengerIds)
    }

    @Test fun removingTheLeadAsksWhoLeadsInstead() {
        // passengers[0] is the account holder, who is the lead after @Before.
        val me = app.backend.accounts.single().passengers[0]
        booking.openFirstLegPassengers()
        // Invokes the click semantics action after scrolling, so the tap does not depend on where
        // the row lands on screen.
        compose.onNodeWithText("${me.firstName} ${me.lastName}").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        booking.waitFor("Remove passenger")
        compose.onNodeWithText("Remove passenger").performScrollTo().performClick()
        // Removing the lead opens a dialog to choose who leads instead.
        pickInDialog("Jordan Reyes")
        quoteGoesOutWithJordanAsLead()
    }

    @Test fun theSelectionPageSwapsTheLead() {
        booking.openFirstLegPassengers(selection = true)
        booking.waitFor("Change lead passenger")
        compose.onNodeWithText("Change lead passenger").performClick()
        pickInDialog("Jordan Reyes")
        // Done returns to trip details, where the shared checks run.
        compose.onNodeWithText("Done").performClick()
        quoteGoesOutWithJordanAsLead()
    }
}
