/*
 * Answers each progressive-profiling card on the dashboard and checks what reaches the first
 * account's profiling map, keyed by question name. waitForAnswer waits until the key exists and
 * then compares the whole list, so an empty list stands for a dismissed card. Answered or
 * dismissed cards disappear, which is why save takes an index among the Save buttons still shown.
 * Two tests find icon buttons by their bounds relative to a text node, because the icons have no
 * text.
 */
package com.dalbevan.app2.jobs

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.dalbevan.app2.rootapp.App2MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The dashboard's progressive-profiling cards send their answers to user/progressive-profiling. */
@RunWith(RobolectricTestRunner::class)
class ProfilingJobsTest {
    private val app = AppUnderTest(signedIn = true)
    private val compose = createAndroidComposeRule<App2MainActivity>()
    @get:Rule val chain: RuleChain = RuleChain.outerRule(app).around(compose)

    private fun waitForAnswer(question: String, answers: List<String>) {
        compose.waitUntil(15_000) { app.backend.accounts.first().profiling[question] != null }
        // Compares the full list, so both order and extra entries matter.
        assertEquals(answers, app.backend.accounts.first().profiling[question])
    }

    /**
     * Scrolls first so the node is in view before the click.
     */
    private fun tap(text: String) = compose.onNodeWithText(text).performScrollTo().performClick()

    /** The card's "Save" button: the [index]th of those still shown. */
    private fun save(index: Int) = compose.onAllNodesWithText("Save")[index].performScrollTo().performClick()

    @Test fun singleSelectCardSendsTheChosenAirport() {
        compose.waitForText("Which airport do you usually fly from?")
        tap("HPN - Westchester County Airport")
        save(0)
        // The card sends the airport code, not the label that was tapped.
        waitForAnswer("home_airport", listOf("HPN"))
        // An answered card leaves the dashboard.
        compose.onNodeWithText("Which airport do you usually fly from?").assertDoesNotExist()
    }

    @Test fun multiSelectCardSearchesPlacesAndSendsTheChosenOnes() {
        compose.waitForText("Where do you like to travel?")
        // Index 1 is the second editable field on the dashboard, which is this card's search box.
        val search = compose.onAllNodes(hasSetTextAction())[1]
        // The query is misspelt, and Aspen, CO is still expected among the matches.
        search.performScrollTo().performTextInput("Aspn")
        compose.waitForText("Aspen, CO")
        tap("Aspen, CO")
        // Clearing the box must bring Boston into view. Aspen must stay chosen, since both are
        // sent.
        search.performTextClearance()
        compose.waitForText("Boston, MA")
        tap("Boston, MA")
        // The airport card is unanswered in this test and keeps index 0, so this card's Save is
        // index 1.
        save(1)
        waitForAnswer("favorite_destinations", listOf("Aspen, CO", "Boston, MA"))
    }

    @Test fun dismissingACardSendsNoAnswersAndHidesIt() {
        compose.waitForText("Where do you like to travel?")
        // The dismiss icon sits at the end of the headline's row.
        val headline = compose.onNodeWithText("Where do you like to travel?").performScrollTo().fetchSemanticsNode().boundsInRoot
        // Picks the only clickable node that starts at or right of the headline's right edge and
        // whose vertical centre lies within the headline's height. single() fails if none or
        // several nodes qualify.
        val dismiss = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
            .single { it.boundsInRoot.left >= headline.right && it.boundsInRoot.center.y in headline.top..headline.bottom }
        // Matches by semantics node id, since the icon has no text to search by.
        compose.onNode(SemanticsMatcher("the dismiss icon") { it.id == dismiss.id }).performClick()
        // Dismissing records an empty answer list for the question.
        waitForAnswer("favorite_destinations", emptyList())
        compose.onNodeWithText("Where do you like to travel?").assertDoesNotExist()
    }

    @Test fun numberAndOptionPickersSendTheirValues() {
        compose.waitForText("How many people usually travel with you?")
        // The up arrow sits right above the number.
        val number = compose.onNodeWithText("2").performScrollTo().fetchSemanticsNode().boundsInRoot
        // Picks the clickable node whose bottom lies within 40 px above the number's top and which
        // starts left of the number's right edge. For example, if the number's top is at 300,
        // bottoms in (260, 300] qualify.
        val up = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
            .single { it.boundsInRoot.bottom <= number.top && it.boundsInRoot.bottom > number.top - 40 && it.boundsInRoot.left < number.right }
        compose.onNode(SemanticsMatcher("the up arrow") { it.id == up.id }).performClick()
        // One tap on the up arrow turns 2 into 3.
        compose.waitForText("3")
        // Neither earlier card is answered in this test, so this card's Save is the third one
        // shown.
        save(2)
        waitForAnswer("party_size", listOf("3"))

        tap("A few times a year")
        // The party-size card is gone after saving, so index 2 now belongs to the frequency card.
        save(2)
        waitForAnswer("flight_frequency", listOf("A few times a year"))
    }
}
