/*
 * Turns incoming push messages into a tapped-to-open notification and remembers the latest push
 * token. onNewToken writes the token to private preferences. onMessageReceived acts only on
 * messages that carry a notification payload and whose data has event_type "surprise.sent". It
 * copies every data entry into the extras of an intent for VideoActivity, wraps that intent in a
 * PendingIntent, and posts the notification on the channel named by the default channel id string.
 */
package com.quaralio.consumer.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.os.bundleOf
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.quaralio.R
import com.quaralio.consumer.ui.video.VideoActivity

class SurpriseMessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        applicationContext?.let {
            val sharedPrefs = it.getSharedPreferences(
                "surprise_preferences", MODE_PRIVATE
            )
            // apply() saves in the background and does not report failure, so the token is
            // readable from memory right away but may not be on disk yet.
            sharedPrefs.edit().putString("updated_fcm_token", token).apply()
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        remoteMessage.notification?.let {
            val title = it.title.orEmpty()
            val text = it.body.orEmpty()
            val needSendNotification = remoteMessage.data["event_type"] == "surprise.sent"
            if (needSendNotification) {
                // Data values are strings, so each pair becomes a string extra. For example,
                // {"event_type":"surprise.sent"} arrives in VideoActivity as the extra event_type.
                val notificationExtras = bundleOf(*remoteMessage.data.toList().toTypedArray())

                val intent = Intent(this, VideoActivity::class.java).apply {
                    putExtras(notificationExtras)
                }

                // Every notification uses the same request code and intent target.
                // FLAG_UPDATE_CURRENT therefore reuses the existing PendingIntent but replaces its
                // extras with this message's data.
                val pendingIntent = PendingIntent.getActivity(
                    this, 1105, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )

                val channelId = this.getString(R.string.default_notification_channel_id)
                val notificationBuilder = NotificationCompat.Builder(this, channelId)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setColor(getColor(R.color.cyan))
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)

                val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                // Since android Oreo, notification channel is needed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // The channel id is also used as its visible name. Creating a channel that
                    // already exists is allowed, so calling this on every message is harmless.
                    val channel = NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT)
                    notificationManager.createNotificationChannel(channel)
                }

                // The fixed id means each new notification replaces the one shown before instead
                // of stacking.
                notificationManager.notify(0 /* ID of notification */, notificationBuilder.build())
            }

        }
    }
}
