/*
 * Turns each incoming push message into a high-priority notification that opens the message's
 * deeplink when tapped. It logs the sender and payloads, and registers a general and an
 * operational channel on every message. It then posts on the general channel, using the
 * notification title and body, or empty text when they are absent.
 */
package com.dalbevan.app2.misc

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.dalbevan.app.app.R

@SuppressLint("MissingFirebaseInstanceTokenRefresh")
class WUFirebaseMessagingService(

) : FirebaseMessagingService() {

    private val TAG = "WUPUSH"
    private var CHANNEL_ID_GENERAL = "channel_general"
    private var CHANNEL_ID_OPERATIONAL = "channel_operational"
    private val CHANNEL_NAME_GENERAL = "General"
    private val CHANNEL_NAME_OPERATIONAL = "Operational"

    @SuppressLint("LogNotTimber")
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.from)

        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            Log.d(TAG, "Message data payload: " + remoteMessage.data)
        }

        // Check if message contains a notification payload.
        remoteMessage.notification?.let {
            Log.d(TAG, "Message Notification Body: " + it.body)
        }

        // A missing deeplink entry becomes an empty string instead of null, so Uri.parse always
        // gets non-null text.
        val deeplink = remoteMessage.data
            .getOrDefault("deeplink", null)
            .orEmpty()
        val messageText = remoteMessage.notification?.body.orEmpty()
        val messageTitle = remoteMessage.notification?.title.orEmpty()

        // Only the general channel is used for posting; the operational channel is only registered
        // below.
        val channelId = CHANNEL_ID_GENERAL

        Log.e("XYZ", "UA create")

        // Converting the millisecond clock to Int keeps its low 32 bits. The value is both the
        // notification id and the PendingIntent request code, so messages received in different
        // milliseconds usually get separate entries.
        @Suppress("SpellCheckingInspection") val notificationId =
            System.currentTimeMillis().toInt() // Best attempt at a unique ID
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(deeplink)
        )
        // The two flags are distinct bits, so adding them combines them. The intent can be sent
        // once and cannot be altered by its receiver.
        val pendingIntent = PendingIntent.getActivity(
            this, notificationId, intent,
            PendingIntent.FLAG_ONE_SHOT + PendingIntent.FLAG_IMMUTABLE
        )

        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // since android Oreo notification channel is needed.
        val generalNotificationChannel = NotificationChannel(
            CHANNEL_ID_GENERAL,
            CHANNEL_NAME_GENERAL,
            NotificationManager.IMPORTANCE_HIGH
        )
        val operationalNotificationChannel = NotificationChannel(
            CHANNEL_ID_OPERATIONAL,
            CHANNEL_NAME_OPERATIONAL,
            NotificationManager.IMPORTANCE_HIGH
        )
        // Channels are created before notify so the general channel id exists when the
        // notification is posted.
        notificationManager.createNotificationChannel(generalNotificationChannel)
        notificationManager.createNotificationChannel(operationalNotificationChannel)


        // BigTextStyle shows the full body when expanded, and auto-cancel removes the notification
        // once it is tapped.
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(messageTitle)
            .setContentText(messageText)
            .setContentIntent(pendingIntent)
            .setStyle(NotificationCompat.BigTextStyle().bigText(messageText))
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)

        notificationManager.notify(notificationId /* ID of notification */, notificationBuilder.build())
    }

}
