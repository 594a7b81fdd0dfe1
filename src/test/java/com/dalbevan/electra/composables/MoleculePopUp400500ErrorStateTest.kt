/*
 * A Robolectric Compose test builds a ComponentActivity itself, sets the error pop-up as its
 * content, and checks through a shared event list that each clicked button records a dismiss
 * before its own action.
 */
package com.dalbevan.electra.composables

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dalbevan.electra.theme.DalbeVanTheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MoleculePopUp400500ErrorStateTest {
    /**
     * An empty compose rule launches no activity of its own; it finds nodes in the activity built
     * in the test.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun eachButtonDismissesThenRunsItsOwnAction() {
        val events = mutableListOf<String>()
        // setup() takes the activity through create, start and resume, so setContent composes at
        // once.
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller.get().setContent {
            DalbeVanTheme {
                MoleculePopUp400500ErrorState(
                    header = "Sorry something went wrong.",
                    body = "Please try again later",
                    listOfButtons = listOf(
                        ButtonViewModel(buttonCTA = "RETRY", buttonAction = { events.add("retry") }),
                        ButtonViewModel(buttonCTA = "CALL US", buttonAction = { events.add("call") }),
                        ButtonViewModel(buttonCTA = "OK"),
                    ),
                    closeClicked = { events.add("dismiss") }
                )
            }
        }

        rule.onNodeWithText("Sorry something went wrong.").assertIsDisplayed()
        rule.onNodeWithText("CALL US").performClick()
        // Each button with an action adds two events: after CALL US the list holds dismiss, then
        // call.
        assertEquals(listOf("dismiss", "call"), events)
        rule.onNodeWithText("RETRY").performClick()
        assertEquals(listOf("dismiss", "call", "dismiss", "retry"), events)
        // A button without an action only dismisses, as does the close icon.
        rule.onNodeWithText("OK").performClick()
        rule.onNodeWithContentDescription("Close").performClick()
        // OK and the close icon add one dismiss each, which brings the list to six events.
        assertEquals(listOf("dismiss", "call", "dismiss", "retry", "dismiss", "dismiss"), events)
        // The composition ends with the activity, so no later test waits on it.
        controller.pause().stop().destroy()
    }
}
