package com.dalbevan.app2.jobs

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import com.dalbevan.app2.rootapp.App2MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The From and To sheets on the Fly tab list saved, recent and nearby airports, search what is typed, and fill the leg. */
@RunWith(RobolectricTestRunner::class)
class AirportSheetJobsTest {
    private val app = AppUnderTest(signedIn = true)
    private val compose = createAndroidComposeRule<App2MainActivity>()
    @get:Rule val chain: RuleChain = RuleChain.outerRule(app).around(compose)

    /**
     * With the unmerged tree, texts inside merged rows are found as their own nodes rather than
     * only as their parent's combined text.
     */
    private fun waitFor(text: String) = compose.waitForText(text, useUnmergedTree = true)

    /**
     * Reads EditableText, the text a field holds rather than its label, and uses contains so that
     * other text around the airport name still matches.
     */
    private fun fieldShows(code: String) = SemanticsMatcher("a form field showing $code") {
        it.config.getOrNull(SemanticsProperties.EditableText)?.text?.contains(code) == true
    }

    /**
     * waitUntil throws a timeout error after 15 s if no field ever shows the name.
     */
    private fun waitForField(code: String) = compose.waitUntil(15_000) {
        compose.onAllNodes(fieldShows(code)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test fun fromAndToSheetsListSearchAndFillTheLeg() {
        app.backend.accounts.first().savedAirports += "TEB"
        app.backend.accounts.first().recentAirports += "HPN"
        // The member's first name on screen shows that the signed-in app has loaded before the Fly
        // tab is tapped.
        waitFor("Avery")
        compose.onNodeWithContentDescription("Bottom Nav Icon: dalbevan://fly").performClick()
        waitFor("Round trip")

        compose.onNodeWithText("Departure airport").performTouchInput { click() }
        waitFor("Saved Airports")
        compose.onNodeWithText("Recent Airports", useUnmergedTree = true).assertExists()
        compose.onAllNodesWithText("Westchester County Airport", useUnmergedTree = true).onFirst().assertExists()
        compose.onNodeWithText("Nearby Airports", useUnmergedTree = true).assertExists()
        // Teterboro can be listed in more than one section, so the first node drawn is the one
        // tapped.
        compose.onAllNodesWithText("Teterboro Airport", useUnmergedTree = true).onFirst().performTouchInput { click() }
        waitForField("Teterboro Airport")

        // Picking the departure opens the arrival sheet.
        waitFor("Saved Airports")
        // The sheet's search box is the first node that accepts text input; typing "Bos" starts
        // the search.
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("Bos")
        waitFor("Boston Logan")
        // substring = true, as the result row holds more than the name alone, such as the code.
        compose.onAllNodesWithText("Boston Logan", substring = true, useUnmergedTree = true).onFirst().performTouchInput { click() }
        waitForField("Boston Logan International Airport")
    }
}
