package com.quaralio.consumer.watch

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.request.CreateCommentRequestBody
import app.net.api.CommentApi
import com.quaralio.R
import com.quaralio.consumer.io.model.FeedInstance
import com.quaralio.consumer.ui.video.comments.AddCommentsFragment
import com.quaralio.consumer.ui.video.comments.CommentActionMenuFragment
import com.quaralio.consumer.ui.video.comments.CommentsAdapter
import com.quaralio.consumer.ui.video.comments.CommentsFragment
import com.quaralio.consumer.ui.video.item.actions.VideoActionFragment
import com.quaralio.consumer.ui.video.list.VideoListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * Job 3 from the screen: a feed video's comments open from its action bar; a comment typed there
 * shows in the list, a tap on a comment answers it, and a long press deletes it.
 */
@RunWith(RobolectricTestRunner::class)
class CommentsScreenTest {

    private lateinit var sheet: CommentsFragment
    private val list get() = sheet.requireView().findViewById<RecyclerView>(R.id.commentsRecyclerView)
    private val comments get() = (list.adapter as CommentsAdapter).comments

    @After
    fun tearDown() {
        VideoListScreenTest.closeActivities()
        stopKoin()
    }

    /**
     * Opens the comments of the feed's first video as its comment button does for a signed-in user
     * (its review prompt is VideoActivity's), [comment] written on it first, unless null.
     */
    private fun openComments(comment: String? = null) {
        val backend = ConsumerBackend()
        val activity = VideoListScreenTest.start(VideoListScreenTest.Host::class.java)
        val feed = activity.open(R.navigation.nav_graph_home) as VideoListFragment
        fun actions() = feed.childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<VideoActionFragment>().firstOrNull { it.view != null }
        untilDone { actions() != null }
        val video = actions()!!.requireArguments().getParcelable<FeedInstance>("feed_instance")!!.id
        if (comment != null) onMain { backend.api<CommentApi>().createComment(video, CreateCommentRequestBody(comment, emptyList())) }
        actions()!!.showComments(false)
        fun sheet() = actions()!!.childFragmentManager.findFragmentByTag("dialog_CommentsFragment") as CommentsFragment?
        untilDone { sheet()?.view != null }
        sheet = sheet()!!
    }

    /** Types [text] on the add sheet (the inline input opens it when it is not up) and sends it with the Done key. */
    private fun post(text: String) {
        fun add() = sheet.childFragmentManager.findFragmentByTag("AddCommentsFragment") as AddCommentsFragment?
        ShadowLooper.idleMainLooper()
        if (add() == null) sheet.requireView().findViewById<View>(R.id.inputEt).performClick()
        untilDone { add()?.view != null }
        add()!!.requireView().findViewById<EditText>(R.id.inputEt).apply {
            setText(text)
            onEditorAction(EditorInfo.IME_ACTION_DONE)
        }
        untilDone { add() == null }
    }

    /** The row of the comment [text] once it is listed, scrolled into view. */
    private fun row(text: String): View {
        untilDone { comments.any { it.message == text } }
        val position = comments.indexOfFirst { it.message == text }
        list.scrollToPosition(position)
        untilDone { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun aCommentTypedOnTheSheetShowsInItsList() {
        openComments()
        post("Lovely video")
        untilDone { comments.any { it.message == "Lovely video" } }

        assertTrue(comments.any { it.message == "Lovely video" })
    }

    @Test
    fun aTapOnACommentAnswersIt() {
        val comment = "Where was this? ${System.nanoTime()}"
        openComments(comment)

        row(comment).performClick()
        post("By the lake")
        untilDone { comments.firstOrNull { it.message == comment }?.repliesCount == 1 }

        assertEquals("View replies (1)", row(comment).findViewById<TextView>(R.id.showRepliesBtnTv).text.toString())
    }

    @Test
    fun aLongPressDeletesOnesOwnComment() {
        val comment = "Typo ${System.nanoTime()}"
        openComments(comment)

        row(comment).performLongClick()
        fun menu() = sheet.childFragmentManager.findFragmentByTag("CommentActionMenuFragment") as CommentActionMenuFragment?
        untilDone { menu()?.view != null }
        menu()!!.requireView().findViewById<View>(R.id.deleteComment).performClick()
        untilDone { comments.none { it.message == comment } }

        assertTrue(comments.none { it.message == comment })
    }
}
