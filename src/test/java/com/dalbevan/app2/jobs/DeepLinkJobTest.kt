/*
 * Checks web-link handling in two halves: the package manager must resolve the browsable VIEW
 * intent to the main activity, and launching that activity with the same intent must show the
 * linked screen and store the url extra. createEmptyComposeRule is used because ActivityScenario
 * starts the activity here, not the rule.
 */
package com.dalbevan.app2.jobs

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dalbevan.app2.rootapp.App2MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A flyco.example web link opens its screen in the app, and the "url" extra reaches the deep link holder. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkJobTest {
    private val app = AppUnderTest(signedIn = true)
    private val compose = createEmptyComposeRule()
    @get:Rule val chain: RuleChain = RuleChain.outerRule(app).around(compose)

    @Test
    fun webLinkOpensItsScreen() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.flyco.example/members"))
            .addCategory(Intent.CATEGORY_BROWSABLE).putExtra("url", "https://www.flyco.example/members")
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // single() fails if no activity or more than one activity claims the link.
        val opens = context.packageManager.queryIntentActivities(link, 0).single().activityInfo
        assertEquals(App2MainActivity::class.java.name, opens.name)

        // setClassName makes the launch explicit to the resolved activity, and use closes the
        // scenario afterwards.
        ActivityScenario.launch<App2MainActivity>(link.setClassName(context, opens.name)).use { scenario ->
            compose.waitUntil(10_000) { compose.onAllNodesWithText("Member benefits").fetchSemanticsNodes().isNotEmpty() }
            scenario.onActivity { assertEquals("https://www.flyco.example/members", it.deeplinkManagerService.deeplinkUrl) }
        }
    }
}
