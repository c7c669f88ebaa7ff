package com.quaralio.consumer.watch

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.quaralio.R
import com.quaralio.consumer.ui.video.comments.AddCommentsFragment
import com.quaralio.consumer.ui.video.comments.CommentsAdapter
import com.quaralio.consumer.ui.video.comments.CommentsFragment
import com.quaralio.consumer.ui.video.item.actions.VideoActionFragment
import com.quaralio.consumer.ui.video.list.VideoListFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Job 3 from the screen: a feed video's comments open from its action bar, and a comment typed there shows in the list. */
@RunWith(RobolectricTestRunner::class)
class CommentsScreenTest {

    @After
    fun tearDown() {
        VideoListScreenTest.closeActivities()
        stopKoin()
    }

    @Test
    fun aCommentTypedOnTheSheetShowsInItsList() {
        ConsumerBackend()
        val activity = VideoListScreenTest.start(VideoListScreenTest.Host::class.java)
        val feed = activity.open(R.navigation.nav_graph_home) as VideoListFragment
        fun actions() = feed.childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<VideoActionFragment>().firstOrNull { it.view != null }
        untilDone { actions() != null }

        // what the comment button runs for a signed-in user (its review prompt is VideoActivity's, from the app config)
        actions()!!.showComments(false)
        fun sheet() = actions()!!.childFragmentManager.findFragmentByTag("dialog_CommentsFragment") as CommentsFragment?
        untilDone { sheet()?.view != null }
        fun add() = sheet()!!.childFragmentManager.findFragmentByTag("AddCommentsFragment") as AddCommentsFragment?
        if (add() == null) sheet()!!.requireView().findViewById<View>(R.id.inputEt).performClick()
        untilDone { add()?.view != null }
        add()!!.requireView().findViewById<EditText>(R.id.inputEt).apply {
            setText("Lovely video")
            onEditorAction(EditorInfo.IME_ACTION_DONE)
        }
        val list = sheet()!!.requireView().findViewById<RecyclerView>(R.id.commentsRecyclerView)
        untilDone { (list.adapter as CommentsAdapter).comments.any { it.message == "Lovely video" } }

        assertTrue((list.adapter as CommentsAdapter).comments.any { it.message == "Lovely video" })
    }
}
