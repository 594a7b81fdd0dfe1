package com.dalbevan.app2.jobs

import android.app.Dialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.test.ext.junit.rules.ActivityScenarioRule
import com.dalbevan.app2.rootapp.App2MainActivity
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale
import org.robolectric.shadows.ShadowDialog

/** The Fly tab's search form as a user fills it: its fields, the airport sheets, the date and passenger sheets and the time dialog. */
class FlyForm(private val compose: AndroidComposeTestRule<ActivityScenarioRule<App2MainActivity>, App2MainActivity>) {

    fun waitFor(text: String) = compose.waitForText(text, useUnmergedTree = true)

    /** A form field (a read-only text field) whose text contains [text]. */
    fun field(text: String) = SemanticsMatcher("a form field showing $text") {
        it.config.getOrNull(SemanticsProperties.EditableText)?.text?.contains(text) == true
    }

    fun waitForField(text: String) = compose.waitUntil(15_000) {
        compose.onAllNodes(field(text)).fetchSemanticsNodes().isNotEmpty()
    }

    /** The form shows dates and times this way. */
    fun shown(date: LocalDate): String = date.format(DateTimeFormatter.ofPattern("MM/dd/yy"))
    fun shown(time: LocalTime): String = time.format(DateTimeFormatter.ofPattern("hh:mm a"))

    /** From Home to the Fly tab's form. */
    fun open() {
        waitFor("Avery")
        compose.openTab("fly")
        waitFor("Round trip")
    }

    /** In the open From or To sheet ([side]): search [query] and pick the airport called [name]. */
    fun pickAirport(side: String, query: String, name: String) {
        val search = hasSetTextAction() and hasText(side)
        compose.waitUntil(15_000) { compose.onAllNodes(search).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(search).performTextInput(query)
        waitFor(name)
        compose.onAllNodesWithText(name, substring = true, useUnmergedTree = true).onFirst().performTouchInput { click() }
        waitForField(name)
    }

    /** In the open date picker: for each date, forward to its month and tap its day. */
    fun tapDates(vararg dates: LocalDate) {
        waitFor("Choose dates")
        var month = LocalDate.now().withDayOfMonth(1)
        for (date in dates) {
            while (month.isBefore(date.withDayOfMonth(1))) {
                val title = compose.onNodeWithText("${month.month.getDisplayName(TextStyle.FULL, Locale.US)} ${month.year}")
                    .fetchSemanticsNode().boundsInRoot
                // The next-month arrow: the button right of the month's name.
                val next = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
                    .indexOfFirst { it.boundsInRoot.center.y in title.top..title.bottom && it.boundsInRoot.left > title.right }
                compose.onAllNodes(hasClickAction())[next].performClick()
                month = month.plusMonths(1)
            }
            compose.onNodeWithText(date.dayOfMonth.toString()).performClick()
        }
    }

    fun pickDate(date: LocalDate) {
        tapDates(date)
        compose.onNodeWithText("Done").performClick()
    }

    private var lastDialog: Dialog? = null

    /** The time picker dialog the form opened (a newer one than the last handled). */
    fun timeDialog(): TimePickerDialog {
        compose.waitUntil(15_000) { ShadowDialog.getLatestDialog().let { it != null && it !== lastDialog && it.isShowing } }
        return (ShadowDialog.getLatestDialog() as TimePickerDialog).also { lastDialog = it }
    }

    /** Sets [hour]:[minute] in the time picker dialog and presses OK. */
    fun pickTime(hour: Int, minute: Int) {
        val dialog = timeDialog()
        dialog.updateTime(hour, minute)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitForField(shown(LocalTime.of(hour, minute)))
    }

    /** Confirms the open passenger sheet as it stands. */
    fun confirmPassengers() {
        waitFor("Who's flying?")
        compose.onNodeWithText("Done").performClick()
    }
}
