package com.dalbevan.app2.jobs

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.dalbevan.app2.rootapp.App2MainActivity
import com.dalbevan.electra.composables.bottomsheets.AirportDataClass
import java.time.LocalDate
import java.time.LocalTime
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A search the backend rejects for an airport's hours offers the nearby airports; the one picked replaces it. */
@RunWith(RobolectricTestRunner::class)
class AlternateAirportJobsTest {
    private val app = AppUnderTest(signedIn = true)
    private val compose = createAndroidComposeRule<App2MainActivity>()
    @get:Rule val chain: RuleChain = RuleChain.outerRule(app).around(compose)
    /**
     * BookingFlow shares this compose rule, so formViewModel reaches the form of the activity the
     * rule launched.
     */
    private val booking = BookingFlow(compose)

    private fun waitFor(text: String) = compose.waitForText(text, useUnmergedTree = true)

    private fun fieldShows(name: String) = SemanticsMatcher("a form field showing $name") {
        it.config.getOrNull(SemanticsProperties.EditableText)?.text?.contains(name) == true
    }

    @Test fun aClosedAirportIsReplacedByTheNearbyAirportPicked() {
        waitFor("Avery")
        compose.onNodeWithContentDescription("Bottom Nav Icon: dalbevan://fly").performClick()
        waitFor("Round trip")
        // One way TEB to Aspen at 05:00, before Aspen opens (07:00-23:00).
        compose.runOnUiThread {
            booking.formViewModel().apply {
                flyScreenState.oneWayViewState.apply {
                    fromAirportSelected = AirportDataClass("1", "TEB", "Teterboro Airport", "Teterboro", "NJ", "US")
                    toAirportSelected = AirportDataClass("22", "ASE", "Aspen/Pitkin County Airport", "Aspen", "CO", "US")
                    // Ten days ahead keeps the date in the future whatever day the test runs.
                    dateSelected = LocalDate.now().plusDays(10)
                    timeSelected = LocalTime.of(5, 0)
                    totalPeopleSelected = 1
                }
                // Called only after all five fields are set, in the same order BookingFlow.search
                // uses, before Search flights is tapped.
                isReadyForSubmission()
            }
        }
        compose.onNodeWithText("Search flights").performClick()
        waitFor("ASE is closed then")
        // The offer can sit below the message, so it is scrolled to before the click.
        compose.onNodeWithText("See nearby airports").performScrollTo().performClick()

        waitFor("Airports near ASE")
        compose.onAllNodesWithText("EGE - Eagle County Regional Airport").onFirst().performClick()
        // Waits for the To field to show the new airport before the view model is read, so the
        // assertion below does not race the update.
        compose.waitUntil(15_000) { compose.onAllNodes(fieldShows("Eagle County Regional Airport")).fetchSemanticsNodes().isNotEmpty() }
        // Checks the code held in state as well, so it is more than the field's text that changed.
        assertEquals("EGE", booking.formViewModel().flyScreenState.oneWayViewState.toAirportSelected?.airportCode)

        // The search now goes through with the airport picked.
        compose.onNodeWithText("Search flights").performClick()
        // "aircraft available" appears only once results are shown, so the second search was
        // accepted.
        waitFor("aircraft available")
        assertEquals(listOf("TEB" to "EGE"), app.backend.searches.values.single().legs.map { it.from.code to it.to.code })
    }
}
