package com.quaralio.consumer.watch

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.net.api.MainApi
import com.quaralio.R
import com.quaralio.consumer.io.model.FeedInstance
import com.quaralio.consumer.ui.profile.surprises.SurpriseAdapter
import com.quaralio.consumer.watch.VideoListScreenTest.Companion.feedActions
import com.quaralio.consumer.watch.VideoListScreenTest.Companion.pastTheTutorial
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * From the screen: exploring a hashtag, on the app's own Koin modules, lists the videos that
 * carry it under its header; a feed video's sound label lists the videos made with that sound.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExploreScreenTest {

    @After
    fun tearDown() {
        VideoListScreenTest.closeActivities()
        stopKoin()
    }

    private fun grid(activity: Activity): List<FeedInstance> {
        fun grid() = activity.findViewById<RecyclerView>(R.id.recyclerView)
        untilDone { (grid()?.adapter?.itemCount ?: 0) > 0 }
        return (grid().adapter as SurpriseAdapter).currentList.map { it as FeedInstance }
    }

    @Test
    fun anExploredHashtagListsItsVideos() {
        ConsumerBackend().preferences.saveUserId(4)
        val activity = VideoListScreenTest.videoActivity().pastTheTutorial()
        // a finger on the hashtag in the caption of Ava's video
        val caption = activity.feedActions(2).requireView().findViewById<TextView>(R.id.tvMessage)
        val at = caption.text.indexOf("#thanks") + 1
        val line = caption.layout.getLineForOffset(at)
        touchAsSeen(caption, caption.totalPaddingLeft + caption.layout.getPrimaryHorizontal(at),
            caption.totalPaddingTop + (caption.layout.getLineTop(line) + caption.layout.getLineBottom(line)) / 2f)

        assertTrue(grid(activity).all { it.message!!.contains("#thanks") })
        assertEquals(View.GONE, activity.findViewById<View>(R.id.emptyView).visibility)
        // the page reaches the window's foot, where the hidden bottom bar keeps its room (the root's black showed there)
        fun top(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1]
        val bar = activity.findViewById<View>(R.id.bottomNavigation)
        val page = activity.findViewById<View>(R.id.appBar).parent as View
        assertEquals(top(bar) + bar.height, top(page) + page.height)

        // the top bar's back arrow leads back to the feed, which ends at the bar's top again
        tapAsSeen(activity.findViewById(R.id.tvLeftAction))
        untilDone { activity.findViewById<View>(R.id.vpVideos)?.let { top(it) + it.height == top(bar) } == true }
        assertEquals(null, activity.findViewById<View>(R.id.exploreView))
        assertEquals(top(bar), activity.findViewById<View>(R.id.vpVideos).let { top(it) + it.height })
    }

    @Test
    fun aVideosSoundListsTheVideosMadeWithIt() {
        // a new member shares a video to all, made with the catalog's song 1001, and watches the feed
        val member = newMember()
        val body = """{"receiver_type":"user","receiver_value":"${member.preferences.userId}","receiver_value_type":"id",""" +
            """"source_feed_instance_id":1,"share_type":"among_all","data":{"id":"1001","name":"Paper Lanterns","storefront":"us"}}"""
        val video = (member.retrofit.callFactory() as OkHttpClient).newCall(Request.Builder().url("https://backend.example/surprises")
            .post(body.toRequestBody("application/json".toMediaType())).build()).execute()
            .use { JSONObject(it.body!!.string()).getInt("feed_instance_id") }
        try {
            // a finger on VideoActivity's first-run tutorial, where the video's sound lies under it, opens no sound page
            val activity = VideoListScreenTest.videoActivity()
            val label = activity.feedActions(video).requireView().findViewById<View>(R.id.musicLabelView)
            val tutorial = activity.findViewById<View>(R.id.tutorialView)
            val (labelAt, tutorialAt) = listOf(label, tutorial).map { view -> IntArray(2).also { view.getLocationInWindow(it) } }
            touchAsSeen(tutorial, labelAt[0] - tutorialAt[0] + label.width / 2f, labelAt[1] - tutorialAt[1] + label.height / 2f)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(null, activity.findViewById<View>(R.id.exploreView))
            // VideoActivity past its tutorial, once its view model has stored the catalog's music token; a finger on the video's sound
            activity.pastTheTutorial()
            untilDone { member.preferences.preferences.getString("APPLE_MUSIC_TOKEN", null) != null }

            touchAsSeen(activity.feedActions(video).requireView().findViewById(R.id.musicLabelView))

            val videos = grid(activity)
            assertTrue(videos.any { it.id == video })
            assertTrue(videos.all { it.data?.id == "1001" })
            assertEquals("Paper Lanterns", activity.findViewById<TextView>(R.id.musicName).text.toString())
        } finally {
            // the member deletes the video, so that no later test's feed shows it
            onMain { member.api<MainApi>().deleteFeedInstance(video) }
        }
    }
}
