/*
 * Opens VideoActivity past its tutorial as user 4, taps the share button on feed video 1 and picks
 * the last share provider in the sheet. The sheet is found by its fragment tag in the actions
 * fragment's child manager. Its list is scrolled to the last position and awaited until that row
 * has a view holder, because a RecyclerView binds holders only for rows it has laid out. The
 * started activity must be the system chooser, wrapping an intent whose text ends with the video's
 * link.
 */
package com.quaralio.consumer.watch

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.quaralio.R
import com.quaralio.consumer.watch.VideoListScreenTest.Companion.feedActions
import com.quaralio.consumer.watch.VideoListScreenTest.Companion.pastTheTutorial
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import video.share.provider.ShareLauncher

/** From the screen: a feed video's share sheet hands its link to another app through Android's chooser. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class ShareScreenTest {

    @After
    fun tearDown() {
        VideoListScreenTest.closeActivities()
        stopKoin()
    }

    @Test
    fun theShareSheetHandsTheVideosLinkToAnotherApp() {
        ConsumerBackend().preferences.saveUserId(4)
        val activity = VideoListScreenTest.videoActivity().pastTheTutorial()
        val actions = activity.feedActions(1)
        tapAsSeen(actions.requireView().findViewById(R.id.shareButton))
        fun apps() = actions.childFragmentManager.findFragmentByTag("dialog_ShareFragment")?.view?.findViewById<RecyclerView>(R.id.shareToRv)
        untilDone { apps()?.isShown == true }

        // The last index of SHARE_PROVIDERS, for example 5 when there are six providers, is taken
        // as the row's adapter position.
        val other = ShareLauncher.SHARE_PROVIDERS.size - 1
        apps()!!.scrollToPosition(other)
        untilDone { apps()!!.findViewHolderForAdapterPosition(other) != null }
        tapAsSeen(apps()!!.findViewHolderForAdapterPosition(other)!!.itemView)

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.endsWith("https://link.example/feed_instances/1"))
    }
}
