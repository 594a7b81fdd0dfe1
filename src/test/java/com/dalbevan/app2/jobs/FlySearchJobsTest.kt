/*
 * Fills the Fly tab's form through FlyForm for one-way, round-trip and multi-leg trips, submits
 * it, and checks both the search recorded by the fake backend and the booking flow's state.
 * fillFirstLeg relies on each pick opening the next sheet, so its calls must stay in this order:
 * From, To, date, time, passengers. Each success test expects exactly one stored search. The
 * rejection test expects none and an empty client id.
 */
package com.dalbevan.app2.jobs

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import com.dalbevan.app2.rootapp.App2MainActivity
import com.dalbevan.app2.screens.loggedin.fly.SearchLegType
import java.time.LocalDate
import java.time.LocalTime
import kotlin.math.abs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The flight search form on the Fly tab, filled through its sheets and pickers, validated by the backend. */
@RunWith(RobolectricTestRunner::class)
class FlySearchJobsTest {
    private val app = AppUnderTest(signedIn = true)
    private val compose = createAndroidComposeRule<App2MainActivity>()
    @get:Rule val chain: RuleChain = RuleChain.outerRule(app).around(compose)
    private val booking = BookingFlow(compose)
    private val form = FlyForm(compose)
    /**
     * The 15th of next month is always in the future and is never the last day of a month.
     * tapDates therefore takes exactly one forward step, and date.plusDays(1) stays in the same
     * month.
     */
    private val date = LocalDate.now().plusMonths(1).withDayOfMonth(15)

    /** TEB to BOS on [date] at [hour]:00 for one passenger: each pick opens the next sheet or picker. */
    private fun fillFirstLeg(date: LocalDate, hour: Int) {
        compose.onNodeWithText("Departure airport").performTouchInput { click() }
        form.pickAirport("From", "Tet", "Teterboro Airport")
        form.pickAirport("To", "Bos", "Boston Logan International Airport")
        form.pickDate(date)
        form.waitForField(form.shown(date))
        form.pickTime(hour, 0)
        // Checked before the passenger sheet is confirmed: with passengers still unconfirmed, the
        // button must be disabled.
        compose.onNodeWithText("Search flights").assertIsNotEnabled()
        form.confirmPassengers()
    }

    @Test fun aOneWaySearchFilledThroughTheFormOpensItsResults() {
        form.open()
        fillFirstLeg(date, 10)

        compose.onNodeWithText("Search flights").performClick()
        form.waitFor("aircraft available")
        val search = app.backend.searches.values.single()
        // The client id stored with the backend's search must be the one the booking flow kept.
        assertEquals(search.clientId, booking.flow.state.clientId)
        assertEquals("one-way", booking.flow.state.tripTypeCodeValue)
        assertEquals(listOf("TEB" to "BOS"), search.legs.map { it.from.code to it.to.code })
        assertEquals(date.atTime(10, 0), search.legs.single().departure)
        // The session runs out 30 minutes after the search.
        val end = System.currentTimeMillis() + 30 * 60_000
        // Allows a minute of drift between the app's clock reading and this one.
        assertTrue(abs(booking.flow.state.expirationEndTime - end) < 60_000)
    }

    @Test fun aRoundTripAsksBothWaysTimesAndPassengersAndSearchesBothLegs() {
        form.open()
        compose.onNodeWithText("Round trip").performClick()
        fillFirstLeg(date, 10)
        // Then the return flight's time and passengers.
        form.pickTime(17, 0)
        form.confirmPassengers()

        compose.onNodeWithText("Search flights").performClick()
        form.waitFor("aircraft available")
        val search = app.backend.searches.values.single()
        assertEquals(listOf("TEB" to "BOS", "BOS" to "TEB"), search.legs.map { it.from.code to it.to.code })
        // No return date is picked, yet the return leg must depart the day after the outbound at
        // 17:00.
        assertEquals(listOf(date.atTime(10, 0), date.plusDays(1).atTime(17, 0)), search.legs.map { it.departure })
        assertEquals("round-trip", booking.flow.state.tripTypeCodeValue)
        assertEquals(SearchLegType.ROUND_TRIP, booking.flow.state.searchLegTypeEnum)
    }

    /** The close icon in the corner of each multi-leg card after the first: clickable, with no text or label. */
    private val removeLegIcon = SemanticsMatcher("a leg's remove icon") { n ->
        SemanticsActions.OnClick in n.config && listOf(SemanticsProperties.ContentDescription, SemanticsProperties.Text,
            SemanticsProperties.EditableText, SemanticsProperties.Role).none { it in n.config }
    }

    @Test fun multiLegAddsAndRemovesLegsAndSearchesEachLeg() {
        form.open()
        compose.onNodeWithText("Multi-leg").performClick()
        fillFirstLeg(date, 10)

        // The sticky footer covers the end of the form until it scrolls, so these take the click action itself.
        // Each new leg starts where the one before ends, a day later.
        compose.onNodeWithText("Add a flight").performSemanticsAction(SemanticsActions.OnClick)
        form.waitForField(form.shown(date.plusDays(1)))
        compose.onNodeWithText("Add a flight").performSemanticsAction(SemanticsActions.OnClick)
        // Two added legs give two remove icons because the first card has none; removing index 1
        // drops the third leg and leaves the BOS leg dated a day later.
        compose.waitUntil(5_000) { compose.onAllNodes(removeLegIcon).fetchSemanticsNodes().size == 2 }
        compose.onAllNodes(removeLegIcon)[1].performSemanticsAction(SemanticsActions.OnClick)
        compose.waitUntil(5_000) { compose.onAllNodes(removeLegIcon).fetchSemanticsNodes().size == 1 }

        // The remaining added leg starts at BOS and its arrival is set to MIA. That pick opens the
        // date sheet, which is then closed so the leg keeps its prefilled date.
        compose.onNode(form.field("Arrival airport")).performTouchInput { click() }
        form.pickAirport("To", "Mia", "Miami International Airport")
        form.waitFor("Choose dates")
        compose.onNodeWithContentDescription("Close Page Icon").performClick()
        compose.onNodeWithText("Search flights").performClick()
        form.waitFor("aircraft available")
        val search = app.backend.searches.values.single()
        assertEquals(listOf("TEB" to "BOS", "BOS" to "MIA"), search.legs.map { it.from.code to it.to.code })
        // Compared by date only, since the added leg's time is whatever the form prefilled.
        assertEquals(listOf(date, date.plusDays(1)), search.legs.map { it.departure.toLocalDate() })
        assertEquals("multi-leg", booking.flow.state.tripTypeCodeValue)
        assertEquals(SearchLegType.MULTI_LEG, booking.flow.state.searchLegTypeEnum)
    }

    @Test fun aSearchTheBackendRejectsShowsItsAlertAndMarksTheField() {
        form.open()
        // Midnight today has passed: the backend answers ERROR for the departure time.
        fillFirstLeg(LocalDate.now(), 0)

        compose.onNodeWithText("Search flights").performClick()
        form.waitFor("Departure is in the past")
        // The error key must be on the midnight time field and not on the airport field, so the
        // rejection marks only the field it concerns.
        compose.onNode(form.field(form.shown(LocalTime.MIDNIGHT))).assert(SemanticsMatcher.keyIsDefined(SemanticsProperties.Error))
        compose.onNode(form.field("Teterboro Airport")).assert(SemanticsMatcher.keyNotDefined(SemanticsProperties.Error))
        assertTrue(app.backend.searches.isEmpty())
        // No search was stored, and the flow never received a client id.
        assertEquals("", booking.flow.state.clientId)
    }
}
