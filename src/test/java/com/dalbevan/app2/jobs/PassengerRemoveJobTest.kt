/*
 * Adds a second adult, id 900, to leg 0 through the selection page. The test then opens that
 * passenger's row and tries Remove passenger twice. The first time the confirmation is cancelled,
 * and the leg must still list both ids. The second time Remove is confirmed, and only the account
 * holder stays. legIds reads leg 0 from the flow view model, so the checks do not depend on what
 * the screen shows.
 */
package com.dalbevan.app2.jobs

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import com.dalbevan.app2.rootapp.App2MainActivity
import com.dalridex.model.response.element.submodels.PassengerSubModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Removing a passenger from a leg through the dialog; Cancel only closes it, Remove takes them off the leg. */
@RunWith(RobolectricTestRunner::class)
class PassengerRemoveJobTest {
    private val app = AppUnderTest(signedIn = true)
    private val compose = createAndroidComposeRule<App2MainActivity>()
    @get:Rule val chain: RuleChain = RuleChain.outerRule(app).around(compose)
    private val booking = BookingFlow(compose)

    private fun legIds() = booking.flow.state.listOfPassengerInfoForEachLeg[0].passengers.map { it.passengerId }

    @Test fun removeTakesThePassengerOffTheLegAndCancelDoesNot() {
        val me = app.backend.accounts.single()
        // Added before the search, with only an id, a name and an age group set.
        me.passengers += PassengerSubModel(id = "900", firstName = "Jordan", lastName = "Reyes", ageGroupType = "adult")
        booking.search()
        booking.choose(0)
        booking.openFirstLegPassengers(selection = true)
        booking.pickAndDone("Jordan Reyes")
        // Order matters: the holder comes first, and 900 is appended after.
        compose.waitUntil(10_000) { legIds() == listOf(me.passengers[0].id, "900") }

        booking.waitFor("Jordan Reyes")
        compose.onNodeWithText("Jordan Reyes").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        booking.waitFor("Remove passenger")
        compose.onNodeWithText("Remove passenger").performScrollTo().performClick()
        booking.waitFor("Are you sure")
        // Matches Cancel only inside the dialog, so no other Cancel on the page is hit.
        compose.onNode(hasText("Cancel") and hasAnyAncestor(isDialog())).performClick()
        // Waits for the dialog text to vanish, so the leg is checked only after the dialog has
        // closed.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Are you sure", substring = true).fetchSemanticsNodes().isEmpty() }
        assertEquals(listOf(me.passengers[0].id, "900"), legIds())

        // Remove passenger is tapped again without reopening the row, so it must still be on
        // screen after Cancel.
        compose.onNodeWithText("Remove passenger").performScrollTo().performClick()
        booking.waitFor("Are you sure")
        // onNodeWithText matches the whole text by default, so this picks the Remove button and
        // not Remove passenger.
        compose.onNodeWithText("Remove").performClick()
        // Confirming returns to trip details.
        booking.waitFor("Price breakdown")
        assertEquals(listOf(me.passengers[0].id), legIds())
    }
}
