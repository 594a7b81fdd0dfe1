package com.dalbevan.app2.jobs

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import com.dalbevan.app2.rootapp.App2MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The price breakdown sheet opened from trip details shows the page's breakdown rows. */
@RunWith(RobolectricTestRunner::class)
class PriceBreakdownJobTest {
    private val app = AppUnderTest(signedIn = true)
    private val compose = createAndroidComposeRule<App2MainActivity>()
    @get:Rule val chain: RuleChain = RuleChain.outerRule(app).around(compose)
    private val booking = BookingFlow(compose)

    @Test fun theSheetShowsThePriceBreakdownRows() {
        booking.search()
        booking.choose(0)
        fun rows(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().size
        assertEquals(1, rows("Federal excise tax (7.5%)"))
        // Scrolled to, the link sits under the sticky footer: it is clicked as the node, not at a point.
        compose.onNodeWithText("See price breakdown").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        // The sheet draws the same rows over the page.
        compose.waitUntil(10_000) { rows("Federal excise tax (7.5%)") == 2 }
        assertEquals(2, rows("Flights (1)"))
    }
}
