/*
 * Expands one FAQ answer from the hub, goes back, then follows Call us to the member services
 * number. The number tap is checked through the activity's shadow: the started intent must be a
 * dial action whose telephone data keeps only the digits, with the dashes dropped.
 */
package com.dalbevan.app2.jobs

import android.content.Intent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.espresso.Espresso
import com.dalbevan.app2.rootapp.App2MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Hub from the Account tab, FAQ (an answer opens), call us (a number opens the dialer).
@RunWith(RobolectricTestRunner::class)
class HubJobsTest {
    private val app = AppUnderTest(signedIn = true)
    private val compose = createAndroidComposeRule<App2MainActivity>()
    @get:Rule val chain: RuleChain = RuleChain.outerRule(app).around(compose)

    @Test
    fun hubOpensTheFaqAndCallUsDialsANumber() {
        compose.openHub()
        compose.onNodeWithText("Frequently asked questions").performClick()
        compose.waitForText("How far ahead can I book?")
        compose.onNodeWithText("How far ahead can I book?").performClick()
        compose.waitForText("Flights can be booked up to a year ahead.")

        // Back returns from the FAQ to the hub, where Call us is listed.
        Espresso.pressBack()
        compose.waitForText("Call us")
        compose.onNodeWithText("Call us").performClick()
        compose.waitForText("Member services: 1-800-555-0100")
        compose.onNodeWithText("Member services: 1-800-555-0100").performClick()
        // nextStartedActivity returns the intent the activity started without opening a dialer;
        // ACTION_DIAL only opens the dialer and places no call.
        val dial = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:18005550100", dial.dataString)
    }
}
