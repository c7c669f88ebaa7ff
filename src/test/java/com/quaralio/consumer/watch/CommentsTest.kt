/*
 * Wires CommentsViewModel by hand to a CommentsDataSource over the backend's CommentApi and a
 * DatabaseHolder, with a MentionTextParser and a LocalFeedInstanceRegistry. It loads feed instance
 * 1 from the server, then posts a comment with a mention, replies to it and deletes it. Observers
 * keep the latest list and count, and each step waits with untilDone for them to catch up. Because
 * the initial count has settled first, the later +1 and +2 checks measure only this test's own
 * posts.
 */
package com.quaralio.consumer.watch

import app.database.DatabaseHolder
import app.feed.state.LocalFeedInstanceRegistry
import app.hashtag.Mention2
import app.hashtag.span.MentionTextParser
import app.net.api.CommentApi
import app.net.api.SurpriseService
import com.quaralio.consumer.ui.video.comments.Comment
import com.quaralio.consumer.ui.video.comments.CommentsDataSource
import com.quaralio.consumer.ui.video.comments.CommentsViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Comment with a mention, reply and delete, through the view model, its source, the API and the database. */
@RunWith(RobolectricTestRunner::class)
class CommentsTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun aCommentWithAMentionAReplyAndADeleteReachTheServerAndTheList() {
        val backend = ConsumerBackend()
        val feed = onMain { backend.api<SurpriseService>().getFeedInstance(1) }
        val viewModel = CommentsViewModel(backend.context,
            CommentsDataSource(backend.api<CommentApi>(), DatabaseHolder(backend.context)),
            MentionTextParser("\u0fc4"), LocalFeedInstanceRegistry())
        viewModel.feedInstance = feed
        viewModel.init(feed)
        var comments: List<Comment> = emptyList()
        viewModel.commentsFlowLiveData(feed.id).observeForever { comments = it }
        var count = -1
        // Null values are skipped, so count stays -1 until the first real value arrives.
        viewModel.getCommentCountLiveData().observeForever { if (it != null) count = it }
        untilDone { count == feed.commentsCount }

        viewModel.createComment("Nice run @ben", setOf(Mention2(2, "Ben Okafor", "ben", null, "BO")))
        untilDone { comments.any { it.message.startsWith("Nice run") } }
        val comment = comments.first { it.message.startsWith("Nice run") }
        // The "@ben" text is stored as the single marker character given to MentionTextParser, and
        // the mentioned user appears in mentions instead.
        assertEquals("Nice run \u0fc4", comment.message)
        assertEquals(listOf(2), comment.mentions.map { it.userId })
        untilDone { count == feed.commentsCount + 1 }
        assertEquals(feed.commentsCount + 1, count)

        // Setting replyTarget turns the next createComment into a reply. The count still rises, to
        // commentsCount + 2, so replies are included in the total.
        viewModel.replyTarget = comment
        viewModel.createComment("Thanks!", emptySet())
        untilDone { count == feed.commentsCount + 2 }
        assertEquals(feed.commentsCount + 2, count)

        // The completion callback is left empty; the wait below watches the observed list instead.
        viewModel.deleteCommentById(comment.id) { }
        untilDone { comments.none { it.id == comment.id } }
        assertTrue(comments.none { it.id == comment.id })
    }
}
