/*
 * Drives a signed-in member through a search, then moves Robolectric's main looper clock forward
 * to check that the expiry alert appears between 29 and 31 minutes and that OK lands back on the
 * search form. AppUnderTest wraps the compose rule in the chain, so its setup runs before the
 * activity launches and its teardown runs after.
 */
package com.dalbevan.app2.jobs

import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dalbevan.app2.rootapp.App2MainActivity
import java.time.Duration
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Half an hour after the search, the booking session expires and OK returns to the fly form. */
@RunWith(RobolectricTestRunner::class)
class BookingTimeoutJobTest {
    private val app = AppUnderTest(signedIn = true)
    private val compose = createAndroidComposeRule<App2MainActivity>()
    @get:Rule val chain: RuleChain = RuleChain.outerRule(app).around(compose)
    private val booking = BookingFlow(compose)

    @Test fun theSearchTimesOutAfterThirtyMinutes() {
        booking.search()
        // 29 minutes is just short of the 30-minute expiry, so the alert must not be there yet;
        // the next 2 minutes cross it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(29))
        compose.onNodeWithText("Your search has timed out.").assertDoesNotExist()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2))
        booking.waitFor("Your search has timed out.")
        compose.onNodeWithText("OK").performClick()
        booking.waitFor("Search flights")
        compose.onNodeWithText("Your search has timed out.").assertDoesNotExist()
    }
}
