package com.quaralio.consumer.watch

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import app.net.api.MainApi
import app.video.list.VideoPagerAdapter
import app.zenrofen.callbacks.ZenroFenCallbacks
import com.quaralio.R
import com.quaralio.consumer.ui.video.list.VideoListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 1 from the screen: the home tab's feed fragment, on the app's own Koin modules, pages through the server's feed. */
@RunWith(RobolectricTestRunner::class)
class VideoListScreenTest {

    /**
     * VideoActivity's part in the consumer screens: their navigation host, which also hides or
     * shows the bottom bar as a screen asks.
     */
    class Host : FragmentActivity(), ZenroFenCallbacks {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = R.id.video_activity_nav_host })
        }

        /** Opens a graph at its start screen, as VideoActivity does; gives that screen. */
        fun open(graph: Int, args: Bundle = Bundle()) = NavHostFragment.create(graph, args).let { host ->
            supportFragmentManager.beginTransaction().add(R.id.video_activity_nav_host, host).setPrimaryNavigationFragment(host).commitNow()
            host.childFragmentManager.fragments.first()
        }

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
        assertTrue(activity.open(R.navigation.nav_graph_home) is VideoListFragment)
        val pager = activity.findViewById<ViewPager2>(R.id.vpVideos)
        untilDone { (pager.adapter?.itemCount ?: 0) > 0 }

        assertEquals(feed.map { it.id }, (pager.adapter as VideoPagerAdapter).feeds.map { it.id })
        assertEquals(View.VISIBLE, pager.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.emptyVideosView).visibility)
    }
}
