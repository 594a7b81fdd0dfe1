// Stand-in for com.google.firebase.messaging.RemoteMessage (Firebase Cloud Messaging, not served here):
// the sender, the data payload and the optional notification payload (title, body) of a push message.
package com.google.firebase.messaging

class RemoteMessage(
    val from: String? = null,
    val data: Map<String, String> = emptyMap(),
    val notification: Notification? = null,
) {
    class Notification(val title: String? = null, val body: String? = null)
}
