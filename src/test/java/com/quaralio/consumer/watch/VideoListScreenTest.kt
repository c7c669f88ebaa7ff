package com.quaralio.consumer.watch

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import app.net.api.MainApi
import app.video.list.VideoPagerAdapter
import com.quaralio.R
import com.quaralio.consumer.io.model.FeedInstance
import com.quaralio.consumer.ui.video.VideoActivity
import com.quaralio.consumer.ui.video.item.actions.VideoActionFragment
import com.quaralio.consumer.ui.video.item.video.VideoFragment
import com.quaralio.consumer.ui.video.record.RecordVideoFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController

/** From the screen: VideoActivity, as the launcher opens it, shows the server's feed on its home tab. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class VideoListScreenTest {

    companion object {
        private val started = mutableListOf<ActivityController<*>>()

        /** Starts [type] as Android does; [closeActivities] closes it. */
        fun <T : Activity> start(type: Class<T>): T = Robolectric.buildActivity(type).setup().also { started += it }.get()

        /** Stops and destroys the activities the test started, as leaving them does: their video players are released. */
        fun closeActivities() = started.onEach { it.pause().stop().destroy() }.clear()

        /** VideoActivity as the launcher opens it, on its home tab, once the app config has reached it. */
        fun videoActivity(): VideoActivity = start(VideoActivity::class.java).also { activity ->
            untilDone { activity.reviewReasons.reviewReasons != null }
        }

        /** Past the first start's tutorial, as a new user: its video step's Next (no clip ships), then the feed's tapped away. */
        fun VideoActivity.pastTheTutorial() = apply {
            tapAsSeen(findViewById(R.id.tutorialNext))
            tapAsSeen(findViewById(R.id.feedTutorial))
            untilDone { !findViewById<View>(R.id.tutorialView).isShown }
            assertFalse(findViewById<View>(R.id.tutorialView).isShown)
        }

        /** The record screen, opened by the bottom bar's record button (camera and microphone granted), once it holds its draft. */
        fun VideoActivity.recordScreen(): RecordVideoFragment {
            tapAsSeen(findViewById(R.id.btnRecord))
            fun shown() = (supportFragmentManager.primaryNavigationFragment as NavHostFragment).childFragmentManager.primaryNavigationFragment as? RecordVideoFragment
            waitFor("the record screen with its draft") { shown()?.viewModel?.draftLiveData?.value?.videoDraft != null }
            return shown()!!
        }

        /** Pages the home feed to the video [id], as a swipe does; gives that video's action bar once it is bound to the video (its buttons take taps only then). */
        fun FragmentActivity.feedActions(id: Int): VideoActionFragment {
            fun Fragment.withChildren(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.withChildren() }
            fun pager() = findViewById<ViewPager2>(R.id.vpVideos)
            untilDone { (pager()?.adapter?.itemCount ?: 0) > 0 }
            pager().setCurrentItem((pager().adapter as VideoPagerAdapter).feeds.indexOfFirst { it.id == id }, false)
            fun actions() = supportFragmentManager.fragments.flatMap { it.withChildren() }.filterIsInstance<VideoActionFragment>()
                .firstOrNull { it.view != null && it.requireArguments().getParcelable<FeedInstance>("feed_instance")!!.id == id }
            // VideoActionsView.setData gives the like its count and the buttons their listeners, after a background sync
            untilDone { actions()?.view?.findViewById<View>(R.id.ivLike)?.findViewById<TextView>(R.id.viewImageWithText_text)?.text?.isNotEmpty() == true }
            return actions()!!
        }
    }

    @After
    fun tearDown() {
        closeActivities()
        stopKoin()
    }

    @Test
    fun theHomeTabShowsTheFeedFromTheServer() {
        val backend = ConsumerBackend().apply { preferences.saveUserId(4) }
        val feed = onMain { backend.api<MainApi>().getFeed() }
        val pager = videoActivity().pastTheTutorial().findViewById<ViewPager2>(R.id.vpVideos)
        untilDone { (pager.adapter?.itemCount ?: 0) > 0 }

        assertEquals(feed.map { it.id }, (pager.adapter as VideoPagerAdapter).feeds.map { it.id })
        assertEquals(View.VISIBLE, pager.visibility)
        assertEquals(View.GONE, pager.rootView.findViewById<View>(R.id.emptyVideosView).visibility)
    }

    @Test
    fun leavingTheFeedWhileItsVideoPlaysReportsHowFarItPlayed() {
        ConsumerBackend().preferences.saveUserId(4)
        val activity = videoActivity().pastTheTutorial()
        val pager = activity.findViewById<ViewPager2>(R.id.vpVideos)
        untilDone { (pager.adapter?.itemCount ?: 0) > 0 }
        // swiped up page by page to Dario's video, whose clip runs eight seconds
        repeat((pager.adapter as VideoPagerAdapter).feeds.indexOfFirst { it.id == 1 }) {
            pager.beginFakeDrag()
            pager.fakeDragBy(-pager.height.toFloat())
            pager.endFakeDrag()
            untilDone { pager.scrollState == ViewPager2.SCROLL_STATE_IDLE }
        }
        val video = activity.feedActions(1).requireParentFragment().childFragmentManager.fragments.filterIsInstance<VideoFragment>().single()
        // the player's thread runs on the clock
        waitFor("a second played") { (video.player?.currentPosition ?: 0) >= 1_000 }

        tapAsSeen(activity.findViewById(R.id.ivMe))
        untilDone { !video.isResumed }

        assertTrue(video.watchState!!.currentDuration >= 1_000)
    }
}
