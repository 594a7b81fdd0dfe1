package com.dalbevan.app2.jobs

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.dalbevan.app2.rootapp.App2MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A passenger added from the Account tab is saved through user/passenger. */
@RunWith(RobolectricTestRunner::class)
class AddPassengerJobTest {
    private val app = AppUnderTest(signedIn = true)
    private val compose = createAndroidComposeRule<App2MainActivity>()
    /**
     * RuleChain runs app's before() ahead of the compose rule and its after() last, so the backend
     * URL and stored tokens exist before App2MainActivity starts.
     */
    @get:Rule val chain: RuleChain = RuleChain.outerRule(app).around(compose)

    @Test fun anAddedPassengerIsSaved() {
        compose.openTab("account")
        compose.waitForText("Add a passenger")
        // Scrolled into view before the click, as the entry can sit below the visible part of the
        // account page.
        compose.onNodeWithText("Add a passenger").performScrollTo().performClick()
        compose.waitForText("Passenger information")
        compose.typeInto("First name", "Jordan")
        compose.typeInto("Last name", "Reyes")
        // Typed as month/day/year: the assertion below expects 1990-04-07T00:00:00Z, so 04/07 must
        // reach the backend as April 7 at midnight UTC.
        compose.typeInto("Date of birth", "04/07/1990")
        compose.typeInto("Phone", "5555550111")
        compose.typeInto("Email", "jordan@example.com")
        compose.onNodeWithText("Save").performClick()

        val me = app.backend.accounts.single()
        // Two, not one: the account already holds a passenger, and index 1 is taken as the new
        // one, so waiting for size 1 would pass before the save lands.
        compose.waitUntil(10_000) { me.passengers.size == 2 }
        val jordan = me.passengers[1]
        // All five fields are compared as one list, so a failure prints every stored value at
        // once.
        assertEquals(listOf("Jordan", "Reyes", "1990-04-07T00:00:00Z", "5555550111", "jordan@example.com"),
            listOf(jordan.firstName, jordan.lastName, jordan.dateOfBirth, jordan.phone, jordan.email))
        // Saved, the form closes back to the account page.
        compose.waitForText("Contact details")
    }
}
