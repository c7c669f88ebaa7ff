package com.quaralio.consumer.watch

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import app.net.api.MainApi
import app.video.list.VideoPagerAdapter
import app.zenrofen.callbacks.ZenroFenCallbacks
import com.quaralio.R
import com.quaralio.consumer.ui.video.list.VideoListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 1 from the screen: the home tab's feed fragment, on the app's own Koin modules, pages through the server's feed. */
@RunWith(RobolectricTestRunner::class)
class VideoListScreenTest {

    /** The feed tab's host hides or shows its navigation as the feed asks (VideoActivity does this in the app). */
    class Host : FragmentActivity(), ZenroFenCallbacks {
        override fun onSheetHidden() {}
        override fun onSheetShown() {}
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun theHomeTabShowsTheFeedFromTheServer() {
        val backend = ConsumerBackend()
        val feed = onMain { backend.api<MainApi>().getFeed() }
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, VideoListFragment()).commitNow()
        val pager = activity.findViewById<ViewPager2>(R.id.vpVideos)
        untilDone { (pager.adapter?.itemCount ?: 0) > 0 }

        assertEquals(feed.map { it.id }, (pager.adapter as VideoPagerAdapter).feeds.map { it.id })
        assertEquals(View.VISIBLE, pager.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.emptyVideosView).visibility)
    }
}
