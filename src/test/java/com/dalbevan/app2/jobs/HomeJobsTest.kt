package com.dalbevan.app2.jobs

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import com.dalbevan.app2.rootapp.App2MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The dashboard shows the dash page's elements, and pulling it down loads the page again. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    private val app = AppUnderTest(signedIn = true)
    private val compose = createAndroidComposeRule<App2MainActivity>()
    @get:Rule val chain: RuleChain = RuleChain.outerRule(app).around(compose)

    @Test fun dashboardShowsThePageAndPullToRefreshReloadsIt() {
        compose.waitForText("Avery")
        compose.onNodeWithText("Where would you like to fly?").assertExists()
        compose.onNodeWithText("Choose an airport").assertExists()
        compose.onNodeWithText("How often do you fly private?").assertExists()
        compose.onNodeWithText("News & updates").assertExists()

        // A saved airport becomes the search card's departure once the page is loaded again.
        app.backend.accounts.first().savedAirports += "TEB"
        compose.onAllNodes(hasScrollAction()).onFirst().performTouchInput { swipeDown() }
        // (The airport question's "TEB - Teterboro Airport" is there before the reload: wait for the card's "TEB".)
        compose.waitUntil(15_000) { compose.onAllNodesWithText("TEB").fetchSemanticsNodes().isNotEmpty() }
    }
}
