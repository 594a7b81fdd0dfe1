/*
 * Walks from the members tab to the list of stays and one stay's details, backs out twice and
 * opens concierge. Tapping the email link must start a chooser whose wrapped intent is
 * ACTION_SENDTO with exactly one recipient. Robolectric records started activities instead of
 * launching them, so the test reads the chooser with nextStartedActivity.
 */
package com.dalbevan.app2.jobs

import android.content.Intent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.espresso.Espresso
import com.dalbevan.app2.rootapp.App2MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Hot Nights stays and a stay's details, concierge (its email link opens an email app).
@RunWith(RobolectricTestRunner::class)
class MemberPagesJobsTest {
    private val app = AppUnderTest(signedIn = true)
    private val compose = createAndroidComposeRule<App2MainActivity>()
    @get:Rule val chain: RuleChain = RuleChain.outerRule(app).around(compose)

    @Test
    fun hotNightsListAndDetailsThenConciergeEmail() {
        compose.openTab("members")
        compose.waitForText("See all stays")
        compose.onNodeWithText("See all stays").performScrollTo().performClick()
        compose.waitForText("Ocean Drive House")
        // Several stays offer View stay. onFirst takes the first one in semantics tree order, and
        // the page that opens must show the name awaited next.
        compose.onAllNodesWithText("View stay").onFirst().performClick()
        compose.waitForText("Desert Willow Villa")

        // The first press leaves the stay details and the second leaves the stays list, so
        // Concierge is reachable again.
        Espresso.pressBack()
        Espresso.pressBack()
        compose.waitForText("Concierge")
        compose.onNodeWithText("Concierge").performScrollTo().performClick()
        compose.waitForText("Email your concierge")
        compose.onNodeWithText("Email your concierge").performClick()
        // nextStartedActivity returns the chooser intent the activity started. The email intent
        // sits inside it under EXTRA_INTENT.
        val chooser = shadowOf(compose.activity).nextStartedActivity
        val email = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, email.action)
        // single() fails unless exactly one address is set.
        assertEquals("concierge@flyco.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
    }
}
