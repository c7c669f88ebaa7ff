package com.quaralio.consumer.watch

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.net.api.MainApi
import com.quaralio.R
import com.quaralio.consumer.io.model.FeedInstance
import com.quaralio.consumer.ui.explore.ExploreType
import com.quaralio.consumer.ui.profile.surprises.SurpriseAdapter
import com.quaralio.consumer.ui.video.list.VideoListFragment
import com.quaralio.consumer.watch.VideoListScreenTest.Companion.feedActions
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

/**
 * Job 5 from the screen: exploring a hashtag, on the app's own Koin modules, lists the videos that
 * carry it under its header; a feed video's sound label lists the videos made with that sound.
 */
@RunWith(RobolectricTestRunner::class)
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
        ConsumerBackend()
        val activity = VideoListScreenTest.start(VideoListScreenTest.Host::class.java)
        // from the feed, as a video's hashtag opens it
        (activity.open(R.navigation.nav_graph_home) as VideoListFragment).openExploreType(ExploreType.HashtagType("#thanks"))

        assertTrue(grid(activity).all { it.message!!.contains("#thanks") })
        assertEquals(View.GONE, activity.findViewById<View>(R.id.emptyView).visibility)

        // the top bar's back arrow leads back to the feed
        tapAsSeen(activity.findViewById(R.id.tvLeftAction))
        untilDone { activity.findViewById<View>(R.id.vpVideos) != null }
        assertEquals(null, activity.findViewById<View>(R.id.exploreView))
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
            // VideoActivity, once its view model has stored the catalog's music token
            val activity = VideoListScreenTest.videoActivity()
            untilDone { member.preferences.preferences.getString("APPLE_MUSIC_TOKEN", null) != null }

            activity.feedActions(video).requireView().findViewById<View>(R.id.musicLabelView).performClick()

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
