package com.quaralio.consumer.notifications

import android.app.Notification
import android.app.NotificationManager
import androidx.core.os.bundleOf
import com.google.firebase.messaging.RemoteMessage
import com.quaralio.consumer.ui.video.VideoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SurpriseMessagingServiceTest {
    private fun push(eventType: String) = RemoteMessage(bundleOf(
        "gcm.n.e" to "1", "gcm.n.title" to "Ann", "gcm.n.body" to "sent you a surprise",
        "event_type" to eventType, "feed_instance_id" to "7"
    ))

    /** A surprise.sent push posts a notification whose tap opens VideoActivity on that surprise; other pushes post none. */
    @Test
    fun aSurpriseSentPushPostsANotificationThatOpensTheVideoScreenOnIt() {
        val service = Robolectric.buildService(SurpriseMessagingService::class.java).create().get()
        val notifications = shadowOf(service.getSystemService(NotificationManager::class.java))
        service.onMessageReceived(push("comment.created"))
        assertTrue(notifications.allNotifications.isEmpty())

        service.onMessageReceived(push("surprise.sent"))
        val notification = notifications.allNotifications.single()
        assertEquals("Ann", notification.extras.getString(Notification.EXTRA_TITLE))
        val opened = shadowOf(notification.contentIntent).savedIntent
        assertEquals(VideoActivity::class.java.name, opened.component?.className)
        assertEquals("7", opened.getStringExtra("feed_instance_id"))
    }
}
