/*
 * Hosts TypicalScreen around a HubScreenViewModel built on the pages helper's api and users, first
 * signed out and then signed in. The empty compose rule lets the test build its own
 * ComponentActivity with Robolectric and set the content itself. waitFor idles the main looper
 * until a view-model state flag flips, then lets Compose settle. Routes sent by tapped page links
 * are captured through appLevelActionEvent.
 */
package com.dalbevan.app2.misc

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dalbevan.app2.StandInPages
import com.dalbevan.app2.idleMainLooperUntil
import com.dalbevan.app2.screens.AppLevelAction
import com.dalbevan.app2.screens.loggedin.hub.HubScreenViewModel
import com.dalbevan.electra.theme.DalbeVanTheme
import com.dalridex.model.response.element.ListCTAIconHeadlineDTO
import com.dalridex.model.response.element.TextGroupbodycopysubcopyDTO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

// The page scaffold: a server error shows the server's modal until it is dismissed, and a reload
// draws the page's elements, whose links reach the app.
@RunWith(RobolectricTestRunner::class)
class TypicalScreenTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val pages = StandInPages("typical-screen-test",
        ListCTAIconHeadlineDTO::class.java to "ListCTAIconHeadline", TextGroupbodycopysubcopyDTO::class.java to "TextGroupbodycopysubcopy")

    @After
    fun stop() = pages.stop()

    /**
     * The looper is idled first so the view model's work completes, then Compose recomposes with
     * the new state.
     */
    private fun waitFor(condition: () -> Boolean) {
        idleMainLooperUntil(condition)
        rule.waitForIdle()
    }

    @Test
    fun serverErrorShowsItsModalAndAReloadShowsThePage() {
        // Signed out, the hub page is refused with the server's "sign in" modal.
        val hub = HubScreenViewModel(pages.api, pages.users, DeeplinkManagerService(), MixpanelManagerService(pages.context))
        val routes = mutableListOf<AppLevelAction>()
        hub.appLevelActionEvent = { routes.add(it) }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { DalbeVanTheme { TypicalScreen(hub, hasTopAppBar = true) } }
        waitFor { hub.baseState.initialLoadComplete }

        rule.onNodeWithText("Please sign in").assertIsDisplayed()
        rule.onNodeWithText("No access token was sent.").assertIsDisplayed()
        rule.onNodeWithText("OK").performClick()
        rule.onNodeWithText("Please sign in").assertDoesNotExist()

        pages.signIn()
        // Waits on isRefreshing going false rather than on initialLoadComplete, which already
        // turned true on the refused first load.
        hub.loadPage()
        waitFor { !hub.baseState.isRefreshing }

        rule.onNodeWithText("How can we help?").assertIsDisplayed()
        rule.onNodeWithText("Call us").performClick()
        // single fails unless the tap sent exactly one route, and the cast requires it to be a
        // ScreenRoute.
        assertEquals("dalbevan://callUs", (routes.single() as AppLevelAction.ScreenRoute).route)
    }
}
