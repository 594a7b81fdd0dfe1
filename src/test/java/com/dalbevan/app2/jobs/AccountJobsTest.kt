package com.dalbevan.app2.jobs

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import com.dalbevan.app2.rootapp.App2MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The Account tab shows the account page and the member's name and year from the token's claims.
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    private val app = AppUnderTest(signedIn = true)
    private val compose = createAndroidComposeRule<App2MainActivity>()
    @get:Rule val chain: RuleChain = RuleChain.outerRule(app).around(compose)

    @Test
    fun accountTabShowsTheAccountPageAndTheMembersClaims() {
        compose.openTab("account")
        compose.waitForText("Contact details")
        compose.waitForText("Member since ${app.backend.accounts.single().memberSince.year}")
        // The claims' name above the page, and the server's passenger row
        assertEquals(2, compose.onAllNodesWithText("Avery Stone").fetchSemanticsNodes().size)
    }
}
