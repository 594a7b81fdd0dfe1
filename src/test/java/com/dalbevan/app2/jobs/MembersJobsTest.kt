package com.dalbevan.app2.jobs

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.dalbevan.app2.rootapp.App2MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// J26 Members tab, J27 news list and an article, J30 membership inquiry dialog → snackbar.
@RunWith(RobolectricTestRunner::class)
class MembersJobsTest {
    private val app = AppUnderTest(signedIn = true)
    private val compose = createAndroidComposeRule<App2MainActivity>()
    @get:Rule val chain: RuleChain = RuleChain.outerRule(app).around(compose)

    private fun openMembersTab() {
        compose.openTab("members")
        compose.waitForText("Member benefits")
    }

    @Test
    fun membersTabOpensTheNewsListAndAnArticle() {
        openMembersTab()
        compose.onNodeWithText("View all").performClick()
        compose.waitForText("Winter peak days")
        compose.onAllNodesWithText("Read").onFirst().performClick()
        compose.waitForText("Two more super-midsize jets join the fleet")
    }

    @Test
    fun membershipInquiryIsSentAndConfirmedInASnackbar() {
        openMembersTab()
        compose.onNodeWithText("Ask about membership").performScrollTo().performClick()
        compose.waitForText("Request more membership information")
        compose.onNodeWithText("CONTACT ME").performClick()
        compose.waitForText("A membership advisor will contact you at ${app.email}")
    }
}
