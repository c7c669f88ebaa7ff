package com.quaralio.consumer.watch

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.request.CreateCommentRequestBody
import app.net.api.CommentApi
import com.quaralio.R
import com.quaralio.consumer.base.ActionLiveData
import com.quaralio.consumer.ui.video.comments.AddCommentsFragment
import com.quaralio.consumer.ui.video.comments.CommentActionMenuFragment
import com.quaralio.consumer.ui.video.comments.CommentsAdapter
import com.quaralio.consumer.ui.video.comments.CommentsFragment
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
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

/**
 * From the screen: a feed video's comments open from its action bar; a comment typed there
 * shows in the list with a mention picked from the server's suggestions, a tap on a comment
 * answers it, and a long press deletes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class CommentsScreenTest {

    private lateinit var sheet: CommentsFragment
    private val list get() = sheet.requireView().findViewById<RecyclerView>(R.id.commentsRecyclerView)
    private val comments get() = (list.adapter as CommentsAdapter).comments

    @After
    fun tearDown() {
        VideoListScreenTest.closeActivities()
        stopKoin()
    }

    /** Opens the comments of the feed video [video] from VideoActivity's home tab, as its comment button does. */
    private fun commentsOf(video: Int) {
        val actions = VideoListScreenTest.videoActivity().pastTheTutorial().feedActions(video)
        tapAsSeen(actions.requireView().findViewById(R.id.ivComment))
        fun opened() = actions.childFragmentManager.findFragmentByTag("dialog_CommentsFragment") as CommentsFragment?
        waitFor("the comments sheet") { opened()?.view?.isShown == true }
        sheet = opened()!!
    }

    /** Opens the comments of Dario's video, signed in as Dario, [comment] written on it first, unless null; gives the video. */
    private fun openComments(comment: String? = null): Int {
        val backend = ConsumerBackend().apply { preferences.saveUserId(4) }
        if (comment != null) onMain { backend.api<CommentApi>().createComment(1, CreateCommentRequestBody(comment, emptyList())) }
        commentsOf(1)
        return 1
    }

    private fun add() = sheet.childFragmentManager.findFragmentByTag("AddCommentsFragment") as AddCommentsFragment?

    /** The add sheet's input (the inline input opens the sheet when it is not up). */
    private fun input(): EditText {
        ShadowLooper.idleMainLooper()
        if (add() == null) tapAsSeen(sheet.requireView().findViewById(R.id.inputEt))
        untilDone { add()?.view != null }
        return add()!!.requireView().findViewById(R.id.inputEt)
    }

    /** Sends what the add sheet's input holds with the Done key. */
    private fun send(input: EditText) {
        input.onEditorAction(EditorInfo.IME_ACTION_DONE)
        untilDone { add() == null }
    }

    /** Types [text] on the add sheet and sends it. */
    private fun post(text: String) = send(input().apply { setText(text) })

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

    /** A comment, then another, each typed on an add sheet of its own. */
    @Test
    fun twoCommentsArePostedInARowFromVideoActivity() {
        val backend = newMember()
        commentsOf(2)
        // a video without comments opens its add sheet by itself
        untilDone { add() != null || comments.isNotEmpty() }
        val texts = listOf("Well done ${System.nanoTime()}", "And again ${System.nanoTime()}")

        texts.forEach { post(it); row(it) }
        val posted = onMain { backend.api<CommentApi>().getFeedInstanceComments(2, 1) }.body()!!.map { it.message }
        assertTrue(posted.containsAll(texts))
    }

    @Test
    fun aTapOnACommentAnswersIt() {
        val comment = "Where was this? ${System.nanoTime()}"
        openComments(comment)

        tapAsSeen(row(comment))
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
        tapAsSeen(menu()!!.requireView().findViewById(R.id.deleteComment))
        untilDone { comments.none { it.message == comment } }

        assertTrue(comments.none { it.message == comment })
    }

    @Test
    fun aLongPressOnAReplyCopiesTheReply() {
        val comment = "Where was this? ${System.nanoTime()}"
        openComments(comment)
        tapAsSeen(row(comment))
        post("By the lake")
        untilDone { comments.firstOrNull { it.message == comment }?.repliesCount == 1 }

        tapAsSeen(row(comment).findViewById(R.id.showRepliesBtnTv))
        fun reply() = row(comment).findViewById<RecyclerView>(R.id.repliesRecyclerView).findViewHolderForAdapterPosition(0)
        untilDone { reply() != null }
        reply()!!.itemView.performLongClick()
        fun menu() = sheet.childFragmentManager.findFragmentByTag("CommentActionMenuFragment") as CommentActionMenuFragment?
        untilDone { menu()?.view != null }
        tapAsSeen(menu()!!.requireView().findViewById(R.id.copy))
        val clipboard = sheet.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        assertEquals("By the lake", clipboard.primaryClip!!.getItemAt(0).text)
    }

    @Test
    fun aMentionPickedOnTheSheetGoesWithTheComment() {
        val name = "Mira${System.nanoTime()}"
        val mentioned = newMember(firstName = name).preferences.userId
        openComments()

        val input = input()
        // typed as a keyboard does: the '@' on its own switches the input to mention suggestions
        listOf("Thanks ", "@", name).forEach(input::append)
        val suggestions = add()!!.requireView().findViewById<RecyclerView>(R.id.rvMentions)
        // the clock runs past the suggestions' debounce
        untilDone { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); suggestions.findViewHolderForAdapterPosition(0) != null }
        val row = suggestions.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("$name Hale", row.findViewById<TextView>(R.id.userNameTv).text.toString())
        tapAsSeen(row)
        assertEquals("Thanks @${row.findViewById<TextView>(R.id.queryTv).text} ", input.text.toString())
        send(input)
        untilDone { comments.any { comment -> comment.mentions.any { it.userId == mentioned } } }

        assertTrue(comments.first { comment -> comment.mentions.any { it.userId == mentioned } }.message.startsWith("Thanks "))
    }

    /** A picked mention, then another handle that it begins, typed and not picked: that one stays as typed. */
    @Test
    fun aLongerHandleThatAPickedMentionBeginsStaysAsTyped() {
        val name = "Ola${System.nanoTime()}"
        val mentioned = newMember(firstName = name).preferences.userId
        openComments()

        val input = input()
        listOf("Hi ", "@", name).forEach(input::append)
        val suggestions = add()!!.requireView().findViewById<RecyclerView>(R.id.rvMentions)
        untilDone { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); suggestions.findViewHolderForAdapterPosition(0) != null }
        val row = suggestions.findViewHolderForAdapterPosition(0)!!.itemView
        val handle = row.findViewById<TextView>(R.id.queryTv).text.toString()
        tapAsSeen(row)
        input.append("and @${handle}x")
        send(input)
        untilDone { comments.any { comment -> comment.mentions.any { it.userId == mentioned } } }

        assertTrue(comments.first { comment -> comment.mentions.any { it.userId == mentioned } }.message.endsWith("and @${handle}x"))
    }

    @Test
    fun anEmptyCommentIsRefusedAndNotListed() {
        val video = openComments()
        val input = input()
        val events = mutableListOf<ActionLiveData.ActionEvent?>()
        add()!!.commentsViewModel.actionEvents.observeForever { events += it }

        input.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // the post ends (its start, then its result, which the add sheet takes and clears); the server refuses the
        // blank message, so the add sheet, which closes once a comment is posted, stays
        waitFor("the post's end") { events.size > 1 }

        assertTrue(onMain { ConsumerBackend().api<CommentApi>().getFeedInstanceComments(video, 1) }.body()!!.none { it.message.isBlank() })
        assertTrue(comments.none { it.message.isBlank() } && sheet.isAdded && add() != null)
    }
}
