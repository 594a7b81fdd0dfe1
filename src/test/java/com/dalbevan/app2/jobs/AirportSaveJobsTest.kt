package com.dalbevan.app2.jobs

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.compose.ui.test.swipeRight
import com.dalbevan.app2.rootapp.App2MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** In the From sheet, a recent airport is saved (pinned) and a saved one unsaved; the lists and the snackbar follow. */
@RunWith(RobolectricTestRunner::class)
class AirportSaveJobsTest {
    private val app = AppUnderTest(signedIn = true)
    private val compose = createAndroidComposeRule<App2MainActivity>()
    @get:Rule val chain: RuleChain = RuleChain.outerRule(app).around(compose)

    private fun waitFor(text: String) = compose.waitForText(text, useUnmergedTree = true)

    private fun rows(name: String) = compose.onAllNodesWithText(name, substring = true)

    @Test fun savingAndUnsavingAnAirportUpdatesTheListsAndTellsTheUser() {
        val me = app.backend.accounts.first()
        me.savedAirports += "TEB"
        me.recentAirports += "HPN"
        waitFor("Avery")
        compose.onNodeWithContentDescription("Bottom Nav Icon: dalbevan://fly").performClick()
        waitFor("Round trip")
        compose.onNodeWithText("Departure airport").performTouchInput { click() }
        waitFor("Recent Airports")
        // HPN is recent, and nearby TEB.
        assertEquals(2, rows("Westchester County Airport").fetchSemanticsNodes().size)

        // A swipe to the right uncovers the pin behind the recent airport.
        rows("Westchester County Airport").onFirst().performTouchInput { swipeRight() }
        rows("Westchester County Airport").onFirst().performTouchInput { click(Offset(-50f, centerY)) }
        waitFor("HPN saved to your airports")
        assertEquals(listOf("TEB", "HPN"), me.savedAirports)
        compose.waitUntil(10_000) { rows("Westchester County Airport").fetchSemanticsNodes().size == 3 }

        // In the saved list (drawn first), a swipe to the left uncovers the delete button.
        rows("Westchester County Airport").onFirst().performTouchInput { swipeLeft() }
        rows("Westchester County Airport").onFirst().performTouchInput { click(Offset(width + 50f, centerY)) }
        waitFor("HPN removed from your airports")
        assertEquals(listOf("TEB"), me.savedAirports)
        compose.waitUntil(10_000) { rows("Westchester County Airport").fetchSemanticsNodes().size == 2 }
    }
}
