/*
 * Feeds RemoteMessage pushes straight into SurpriseMessagingService's onMessageReceived and checks
 * what NotificationManager received, then follows the tap. Each push is built from a bundle
 * holding a notification title and body plus event_type and feed_instance_id data. Only
 * surprise.sent posts a notification. Its content intent is replayed into a VideoActivity built
 * under Robolectric, and the navigation graph's current destination and argument are checked.
 */
package com.quaralio.consumer.notifications

import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.messaging.RemoteMessage
import com.quaralio.R
import com.quaralio.consumer.ui.video.VideoActivity
import com.quaralio.consumer.watch.ConsumerBackend
import com.quaralio.consumer.watch.surpriseForDario
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SurpriseMessagingServiceTest {
    /**
     * The gcm.n. keys are where RemoteMessage reads notification fields from its bundle. The feed
     * instance id is passed as a string, as push data values are.
     */
    private fun push(eventType: String, feedInstanceId: String) = RemoteMessage(bundleOf(
        "gcm.n.e" to "1", "gcm.n.title" to "Ann", "gcm.n.body" to "sent you a surprise",
        "event_type" to eventType, "feed_instance_id" to feedInstanceId
    ))

    /** A surprise.sent push posts a notification whose tap opens VideoActivity on that surprise, in the tab shown; other pushes post none. */
    @Test
    fun aSurpriseSentPushPostsANotificationThatOpensTheVideoScreenOnIt() {
        val feedInstanceId = surpriseForDario().getInt("feed_instance_id")
        // The signed-in user gets id 4 before the service runs.
        ConsumerBackend("dario@mail.example").preferences.saveUserId(4)
        val service = Robolectric.buildService(SurpriseMessagingService::class.java).create().get()
        val notifications = shadowOf(service.getSystemService(NotificationManager::class.java))
        service.onMessageReceived(push("comment.created", "$feedInstanceId"))
        // A comment push posts nothing.
        assertTrue(notifications.allNotifications.isEmpty())

        service.onMessageReceived(push("surprise.sent", "$feedInstanceId"))
        val notification = notifications.allNotifications.single()
        assertEquals("Ann", notification.extras.getString(Notification.EXTRA_TITLE))
        // savedIntent is the Intent wrapped in the notification's PendingIntent.
        val opened = shadowOf(notification.contentIntent).savedIntent
        assertEquals(VideoActivity::class.java.name, opened.component?.className)

        // Building the activity from that Intent reproduces the tap.
        val screen = Robolectric.buildActivity(VideoActivity::class.java, opened).setup()
        val video = screen.get()
        shadowOf(Looper.getMainLooper()).idle()
        val shown = (video.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController
        assertEquals(R.id.surpriseReceivedScreen, shown.currentDestination?.id)
        assertEquals(feedInstanceId, shown.currentBackStackEntry?.arguments?.getInt("feed_instance_id"))
        // Closed, so that its player and observers post nothing into the tests after it (they share the main looper).
        screen.close()
    }
}
