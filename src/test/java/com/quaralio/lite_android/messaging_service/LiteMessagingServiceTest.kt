package com.quaralio.lite_android.messaging_service

import android.content.IntentFilter
import android.os.Looper
import android.widget.TextView
import app.animation.Result2
import app.model.RemoteMessageReceiver
import app.push.notification.PushNotificationParser
import app.push.notification.PushNotificationParserImpl
import app.remotemessage.RemoteMessage2
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.quaralio.R
import com.quaralio.lite_android.ui.LiteActivity
import com.quaralio.lite_android.di.allModules
import com.quaralio.lite_android.providers.PreferencesProviderImpl
import com.quaralio.lite_android.ui.LiteScreens
import com.quaralio.lite_android.ui.employee_tracking.ReviewHostFragment
import com.quaralio.lite_android.ui.feed.FeedFragment
import com.quaralio.lite_android.ui.feed.LiteFeedSession
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A lite push reaches LiteActivity's receiver as a broadcast to this app and parses to the screen it opens. */
@RunWith(RobolectricTestRunner::class)
class LiteMessagingServiceTest {
    init {
        loadKoinModules(allModules) // as LiteActivity does: the feed rows of the test before may still be laid out in this one
    }

    private val context = RuntimeEnvironment.getApplication()

    private fun message(vararg data: Pair<String, String>) =
        RemoteMessage.Builder("sender@fcm").setData(mapOf(*data)).build()

    @Test
    fun litePushIsBroadcastAndParsed() {
        val received = mutableListOf<RemoteMessage>()
        context.registerReceiver(RemoteMessageReceiver { received += it }, IntentFilter("action_lite_remote_message"))
        val service = Robolectric.setupService(LiteMessagingService::class.java)

        service.onMessageReceived(message("subapp_type" to "lite", "notification_type" to "nomination", "event_id" to "42"))
        service.onMessageReceived(message("subapp_type" to "consumer", "notification_type" to "nomination", "event_id" to "7"))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, received.size)
        // sent to this app's own receivers only
        assertEquals(context.packageName, shadowOf(context).broadcastIntents.single { it.action == "action_lite_remote_message" }.`package`)
        val parser: PushNotificationParser = PushNotificationParserImpl(PreferencesProviderImpl(context, Gson()))
        val parsed = runBlocking { parser.parseRemoteMessage(received[0]) }
        assertEquals(RemoteMessage2.NominationLiteRemoteMessage(42), (parsed as Result2.Success).data)
    }

    /** From the screen: a daily review pushed while the dashboard shows opens that review. */
    @Test
    fun aDailyReviewPushOpensTheReview() {
        val lite = dailyReviewPushedOnTheFeed("1")
        LiteScreens.await { LiteScreens.fragments(lite).any { it is ReviewHostFragment } }
    }

    /** A daily review the server no longer has (404): the server's message, and no blank review sheet left open. */
    @Test
    fun aDailyReviewPushForAReviewThatIsGoneLeavesNoSheet() {
        val lite = dailyReviewPushedOnTheFeed("404") // the server holds no review 404
        LiteScreens.await { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toastTv)?.text?.toString() == "This no longer exists" }
        LiteScreens.run(1000)
        assertTrue(LiteScreens.fragments(lite).none { it is ReviewHostFragment })
    }

    /** Ava's feed shows when a daily review push for [reviewId] comes in. */
    private fun dailyReviewPushedOnTheFeed(reviewId: String): LiteActivity {
        LiteFeedSession("ava@northwind.example")
        val lite = LiteScreens.start().get()
        LiteScreens.await { LiteScreens.shown(lite) is FeedFragment }

        Robolectric.setupService(LiteMessagingService::class.java)
            .onMessageReceived(message("subapp_type" to "lite", "notification_type" to "daily_review", "review_id" to reviewId))
        return lite
    }

    @Test
    fun pushWithoutTypeOrIdIsAnError() {
        val parser: PushNotificationParser = PushNotificationParserImpl(PreferencesProviderImpl(context, Gson()))
        runBlocking {
            assertTrue(parser.parseRemoteMessage(message("subapp_type" to "lite")) is Result2.Error)
            assertTrue(parser.parseRemoteMessage(message("notification_type" to "daily_review")) is Result2.Error)
        }
    }
}
