/*
 * Checks, for a signed-in member, that the activity's Mixpanel client is identified from the
 * token's claims and that page views and clicks are queued. Identity is read from the client's
 * distinctId and super properties. Events are read from the SQLite database that Mixpanel keeps on
 * the device, which the test polls until the expected event names appear. The dashboard view must
 * be queued before the Fly tab is clicked, which adds the navigation event.
 */
package com.dalbevan.app2.jobs

import android.database.sqlite.SQLiteDatabase
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import com.dalbevan.app2.rootapp.App2MainActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A signed-in member is identified in Mixpanel from the token's claims, and page views and element clicks reach Mixpanel. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsJobTest {
    private val app = AppUnderTest(signedIn = true)
    private val compose = createAndroidComposeRule<App2MainActivity>()
    @get:Rule val chain: RuleChain = RuleChain.outerRule(app).around(compose)

    @Test
    fun pageViewsAndClicksReachMixpanelWithTheMemberIdentified() {
        // Waits for any text holding "Good" so the signed-in screen has drawn before identity is
        // read.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Good", substring = true).fetchSemanticsNodes().isNotEmpty() }
        // The !! fails at once if the activity never created its Mixpanel client.
        val mixpanel = compose.activity.mixpanelManagerService.mixpanelAPI!!
        val member = app.backend.accounts.single()

        assertEquals(member.id.toString(), mixpanel.distinctId)
        val superProperties = mixpanel.superProperties
        assertEquals(app.email, superProperties.getString("Email"))
        // The Member ID property is the id with an M in front: member 42 gives "M42".
        assertEquals("M${member.id}", superProperties.getString("Member ID"))

        // Mixpanel queues tracked events in its database until it uploads them.
        compose.waitUntil(10_000) { trackedEvents(compose.activity).any { it.getString("event") == "Dashboard" } }
        // Several events can be queued, so the first one named Dashboard is the page view checked.
        val pageView = trackedEvents(compose.activity).first { it.getString("event") == "Dashboard" }
        assertEquals(app.email, pageView.getJSONObject("properties").getString("Email"))

        // An element click: the bottom bar's Fly tab, with its key/value properties.
        compose.onNodeWithContentDescription("Bottom Nav Icon: dalbevan://fly").performClick()
        compose.waitUntil(10_000) { trackedEvents(compose.activity).any { it.getString("event") == "Select Main Navigation" } }
        val click = trackedEvents(compose.activity).first { it.getString("event") == "Select Main Navigation" }
        // The click's properties carry the tab's page name, "Fly".
        assertEquals("Fly", click.getJSONObject("properties").getString("Page Name"))
    }

    /**
     * Returns an empty list while Mixpanel has not yet created its database, so the waitUntil
     * loops keep polling instead of throwing.
     */
    private fun trackedEvents(activity: App2MainActivity): List<JSONObject> {
        val file = activity.getDatabasePath("mixpanel")
        if (!file.exists()) return emptyList()
        // Opened read-only on each poll; use closes the database again every time.
        SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("SELECT data FROM events", null).use { rows ->
                val events = mutableListOf<JSONObject>()
                // Each row's data column holds one event's JSON, with its "event" name and a
                // "properties" object.
                while (rows.moveToNext()) events += JSONObject(rows.getString(0))
                // Returning from inside both use blocks still closes the cursor and then the
                // database.
                return events
            }
        }
    }
}
