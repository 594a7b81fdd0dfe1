package com.dalbevan.app2.jobs

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dalbevan.app2.rootapp.App2MainActivity
import com.dalbevan.app2.screens.AppLevelAction
import com.dalbevan.app2.screens.loggedin.fly.FlySearchFlowViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** In the beta build the beta panel, the Pegasus sandbox and the test route open; the QA environment is read. */
@RunWith(RobolectricTestRunner::class)
class BetaRoutesJobTest {
    private val app = AppUnderTest(signedIn = true)
    /**
     * Written after AppUnderTest's before() and before any activity starts, so the app reads UAT
     * when it starts.
     */
    private val qaEnvironment = object : ExternalResource() {
        override fun before() { app.preferences().edit().putString("qa_environment", "UAT").commit() }
    }
    /**
     * An empty compose rule launches nothing; the test launches the activity itself with its own
     * intent, and this rule only finds and waits on its nodes.
     */
    private val compose = createEmptyComposeRule()
    @get:Rule val chain: RuleChain = RuleChain.outerRule(app).around(qaEnvironment).around(compose)

    @Test
    fun betaRoutesOpenTheirScreens() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // The %20 in the link is decoded, so the screen shows the text "Unhandled link".
        val testLink = Intent(Intent.ACTION_VIEW, Uri.parse("dalbevan://test/Unhandled%20link"))
            .setClassName(context, App2MainActivity::class.java.name)
        // use closes the scenario, and the activity with it, when the block ends.
        ActivityScenario.launch<App2MainActivity>(testLink).use { scenario ->
            compose.waitUntil(10_000) { compose.onAllNodesWithText("This screen is not yet made.").fetchSemanticsNodes().isNotEmpty() }
            compose.waitUntil(10_000) { compose.onAllNodesWithText("Unhandled link").fetchSemanticsNodes().isNotEmpty() }
            // Filled inside onActivity and called in later onActivity blocks, so each route opens
            // on the main thread.
            lateinit var open: (AppLevelAction) -> Unit
            scenario.onActivity {
                assertEquals("UAT", it.appUserManagerService.currentEnv)
                // Fetched through the activity's own ViewModelProvider, so this is the
                // activity-scoped instance the app already uses, not a new one.
                open = ViewModelProvider(it)[FlySearchFlowViewModel::class.java].appLevelActionEvent
            }

            // Routes are sent as ScreenRoute actions instead of taps, so the test needs no
            // on-screen way to reach them.
            scenario.onActivity { open(AppLevelAction.ScreenRoute("pegasus_sandbox")) }
            compose.waitUntil(10_000) { compose.onAllNodesWithText("Good", substring = true).fetchSemanticsNodes().isNotEmpty() }

            scenario.onActivity { open(AppLevelAction.ScreenRoute("beta_panel")) }
            // The beta panel shows as a sheet; its "Close sheet" button shows that it has opened.
            compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("Close sheet").fetchSemanticsNodes().isNotEmpty() }
        }
    }
}
