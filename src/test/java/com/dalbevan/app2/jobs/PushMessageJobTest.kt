/*
 * Feeds a RemoteMessage with a notification and a deeplink data entry straight into the app's
 * messaging service, built with Robolectric.setupService. It then inspects the shadow
 * NotificationManager. Both channels must exist, and exactly one notification must be posted on
 * channel_general. Its content PendingIntent must wrap a VIEW intent for the message's link that
 * the package manager resolves to App2MainActivity.
 */
package com.dalbevan.app2.jobs

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.dalbevan.app2.misc.WUFirebaseMessagingService
import com.dalbevan.app2.rootapp.App2MainActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A push message posts a notification on the general channel whose tap opens the message's deep link in the app. */
@RunWith(RobolectricTestRunner::class)
class PushMessageJobTest {

    @Test
    fun messagePostsNotificationThatOpensItsDeepLink() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val service = Robolectric.setupService(WUFirebaseMessagingService::class.java)

        // Calls the service directly, bypassing any real push delivery.
        service.onMessageReceived(RemoteMessage(
            from = "pegasus",
            data = mapOf("deeplink" to "dalbevan://myTrips"),
            notification = RemoteMessage.Notification("Trip update", "Your flight leaves at 9:00 AM"),
        ))

        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        // Compares the ids as sets, so channel order does not matter.
        assertEquals(setOf("channel_general", "channel_operational"), notifications.notificationChannels.map { it.id }.toSet())
        // single() fails unless exactly one notification was posted.
        val posted = notifications.allNotifications.single()
        assertEquals("channel_general", posted.channelId)
        assertEquals("Trip update", shadowOf(posted).contentTitle)
        // savedIntent is the intent the PendingIntent was created from.
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(Intent.ACTION_VIEW, tap.action)
        assertEquals("dalbevan://myTrips", tap.dataString)
        // The tap reaches the app: its manifest routes the link to the main activity.
        val opens = context.packageManager.queryIntentActivities(tap, 0).single().activityInfo
        assertEquals(App2MainActivity::class.java.name, opens.name)
    }
}
