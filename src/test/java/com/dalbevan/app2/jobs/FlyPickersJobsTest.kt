/*
 * Opens the Fly form as a signed-in member, switches to round trip and exercises one picker per
 * test through FlyForm. Each test then checks the field that the picker filled. Fields are found
 * by the text they show, so the assertions count matching fields or compare their positions rather
 * than naming them. The backend's date-range flag is set before form.open(), so it is in place
 * when the form loads.
 */
package com.dalbevan.app2.jobs

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.click
import com.dalbevan.app2.rootapp.App2MainActivity
import java.time.LocalDate
import java.time.LocalTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The date, time and passenger pickers on the round-trip form, each filling the field it was opened for. */
@RunWith(RobolectricTestRunner::class)
class FlyPickersJobsTest {
    private val app = AppUnderTest(signedIn = true)
    private val compose = createAndroidComposeRule<App2MainActivity>()
    @get:Rule val chain: RuleChain = RuleChain.outerRule(app).around(compose)
    private val form = FlyForm(compose)

    /**
     * Matching is by substring, so a field reading "Who's flying back" also counts toward "Who's
     * flying".
     */
    private fun fieldsShowing(text: String) = compose.onAllNodes(form.field(text)).fetchSemanticsNodes().size

    @Test fun datePickerMarksPeakDaysAndFillsTheRoundTripsRange() {
        app.backend.datePickerRange = true
        form.open()
        compose.onNodeWithText("Round trip").performClick()
        compose.onNode(form.field("Depart - Return")).performTouchInput { click() }
        // Takes the first peak day within the next year from the backend's page data and a return
        // three days later; tapDates walks the picker forward to each date's month.
        val peak = app.backend.pages.peakDays(LocalDate.now(), LocalDate.now().plusDays(365)).first()
        val back = peak.plusDays(3)
        form.tapDates(peak, back)
        compose.onNodeWithText("Peak").assertExists()
        compose.onNodeWithText("Done").performClick()
        form.waitForField("${form.shown(peak)} - ${form.shown(back)}")
    }

    @Test fun timePickerFillsTheReturnTimeItWasOpenedFor() {
        form.open()
        compose.onNodeWithText("Round trip").performClick()
        // The second time field is the return flight's.
        compose.onAllNodes(form.field("Choose a time"))[1].performTouchInput { click() }
        form.pickTime(18, 30)
        // The return time (the lower field) is set; the departure time is still to be chosen.
        val top = { text: String -> compose.onNode(form.field(text)).fetchSemanticsNode().boundsInRoot.top }
        // Compares y positions: the field showing 06:30 PM must sit below the remaining "Choose a
        // time" field. onNode needs exactly one match for each text, so a second unset time field
        // would also fail.
        assertTrue(top(form.shown(LocalTime.of(18, 30))) > top("Choose a time"))
    }

    @Test fun passengerPickerCountsPeopleAndPetsForTheReturnFlight() {
        form.open()
        compose.onNodeWithText("Round trip").performClick()
        compose.onNode(form.field("Who's flying back")).performTouchInput { click() }
        form.waitFor("Who's flying?")
        compose.onAllNodesWithText("+1")[0].performClick()
        compose.onAllNodesWithText("+1")[1].performClick()
        compose.onNodeWithText("Done").performClick()
        // Two people and a pet.
        form.waitForField("3")
        assertEquals(0, fieldsShowing("Who's flying back"))
        // Once the return field shows the count, the one remaining match is the departure field,
        // which is still unset.
        assertEquals(1, fieldsShowing("Who's flying"))
    }
}
