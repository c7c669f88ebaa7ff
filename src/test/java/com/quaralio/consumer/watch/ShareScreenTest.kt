package com.quaralio.consumer.watch

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.video.list.VideoPagerAdapter
import com.quaralio.R
import com.quaralio.consumer.ui.video.item.actions.VideoActionFragment
import com.quaralio.consumer.ui.video.list.VideoListFragment
import com.quaralio.consumer.ui.video.share.ShareFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import video.share.provider.ShareLauncher

/** Job 4 from the screen: a feed video's share sheet hands its link to another app through Android's chooser. */
@RunWith(RobolectricTestRunner::class)
class ShareScreenTest {

    @After
    fun tearDown() {
        VideoListScreenTest.closeActivities()
        stopKoin()
    }

    @Test
    fun theShareSheetHandsTheVideosLinkToAnotherApp() {
        ConsumerBackend()
        val activity = VideoListScreenTest.start(VideoListScreenTest.Host::class.java)
        val feed = activity.open(R.navigation.nav_graph_home) as VideoListFragment
        fun actions() = feed.childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<VideoActionFragment>().firstOrNull { it.view != null }
        untilDone { actions() != null }
        val video = (activity.findViewById<ViewPager2>(R.id.vpVideos).adapter as VideoPagerAdapter).feeds.first()
        // the sheet as the action bar's share button opens it
        val sheet = ShareFragment().apply {
            arguments = bundleOf("FEED_INSTANCE_ID" to video.id, "attachment" to video.attachment, "IS_PRIVATE_VIDEO" to false,
                "DO_SHOW_DELETE_VIDEO" to false, "IS_FAVORITE" to false)
            listener = actions()
        }
        sheet.show(actions()!!.childFragmentManager, "dialog_ShareFragment")
        fun apps() = sheet.view?.findViewById<RecyclerView>(R.id.shareToRv)
        untilDone { apps()?.isShown == true }

        val other = ShareLauncher.SHARE_PROVIDERS.size - 1
        apps()!!.scrollToPosition(other)
        untilDone { apps()!!.findViewHolderForAdapterPosition(other) != null }
        apps()!!.findViewHolderForAdapterPosition(other)!!.itemView.performClick()

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.endsWith("https://link.example/feed_instances/${video.id}"))
    }
}
