package com.quaralio.consumer.watch

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quaralio.R
import com.quaralio.consumer.io.model.FeedInstance
import com.quaralio.consumer.ui.explore.ExploreType
import com.quaralio.consumer.ui.profile.surprises.SurpriseAdapter
import com.quaralio.consumer.ui.video.list.VideoListFragment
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
    }
}
