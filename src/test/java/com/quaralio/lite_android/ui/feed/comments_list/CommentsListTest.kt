/*
 * Checks the comments sheet's view model against the server. One test posts a comment and reads
 * the count back from both the model and the server. The other fills an event past one page of
 * comments and drives the paged source to load the rest. commentsListViewModel builds the model
 * from one feed repository, app config, winners source and comment use case, shared among its
 * interactors.
 */
package com.quaralio.lite_android.ui.feed.comments_list

import api.request.CreateCommentRequestBody
import api.request.PostRequest
import app.feed.usecase.CommentFetcherImpl
import app.feed.usecase.CommentPrunerImpl
import app.feed.usecase.FeedCommentUseCase
import app.feed.usecase.ReplyFetcherImpl
import app.feed.usecase.ReplyInserterImpl
import app.network.api.PostApi
import com.quaralio.lite_android.data_source.AppConfigDataSourceImpl
import com.quaralio.lite_android.data_source.PostDataSourceImpl
import com.quaralio.lite_android.data_source.ProfileDataSourceImpl
import com.quaralio.lite_android.data_source.WinnersFeedDataSourceImpl
import com.quaralio.lite_android.interactors.dorvora.CreateReactionCommentInteractorImpl
import com.quaralio.lite_android.interactors.feed.CreateAttachmentCommentInteractorImpl
import com.quaralio.lite_android.interactors.feed.CreateDummyCommentInteractorImpl
import com.quaralio.lite_android.interactors.feed.CreateDummyReplyInteractorImpl
import com.quaralio.lite_android.interactors.feed.CreateEventCommentInteractorImpl
import com.quaralio.lite_android.interactors.feed.LoadMoreRepliesInteractorImpl
import com.quaralio.lite_android.interactors.feed.LoadRepliesInteractorImpl
import com.quaralio.lite_android.interactors.feed.ReplyCommentInteractorImpl
import com.quaralio.lite_android.io.model.feed.FeedEventPost
import com.quaralio.lite_android.ui.feed.LiteFeedSession
import com.quaralio.lite_android.ui.feed.LiteFeedSession.Companion.awaitMain
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A teammate comments on a post from the comments sheet's view model, and the post counts it. */
@RunWith(RobolectricTestRunner::class)
class CommentsListTest {

    @Test
    fun aCommentIsPostedUnderTheEvent() {
        val ava = LiteFeedSession("ava@northwind.example")
        val post = runBlocking { PostDataSourceImpl(ava.api<PostApi>()).createPost(PostRequest(null, null, null, null, null, "Offsite plans")) }
        val ben = LiteFeedSession("ben@northwind.example")
        // first throws NoSuchElementException if the post's event is missing from ben's feed. The
        // event supplies the id and comment count the sheet starts from.
        val event = runBlocking { ben.feedRepository.getAllEvents().first { it is FeedEventPost && it.parent.id == post.id } }

        val viewModel = commentsListViewModel(ben, CommentItem(event.id, event.commentsCount, CommentItem.ModelType.EVENT))
        // This waits for the first load to end, so the comment is added after the initial list is
        // in place.
        awaitMain { !viewModel.isLoading.get() }
        // createComment is a suspend call, and runBlocking returns only once it has finished, so
        // the counts below are read after it.
        runBlocking { viewModel.createComment("Count me in", emptySet()) }

        assertEquals(1, viewModel.commentsCount.get())
        // The post is new, so its one comment makes both the model's count and the count the
        // server returns read 1.
        assertEquals(1, runBlocking { ben.feedRepository.getEvent(event.id) }.commentsCount)
    }

    @Test
    fun aCommentListLongerThanAPageLoadsTheRestAtItsEnd() {
        val ava = LiteFeedSession("ava@northwind.example")
        val post = runBlocking { PostDataSourceImpl(ava.api<PostApi>()).createPost(PostRequest(null, null, null, null, null, "Offsite ideas")) }
        val event = runBlocking { ava.feedRepository.getAllEvents().first { it is FeedEventPost && it.parent.id == post.id } }
        // This creates thirty comments, "Idea 1" to "Idea 30", because repeat counts it from 0 to
        // 29.
        runBlocking { repeat(30) { ava.feedRepository.createPost(event.id, CreateCommentRequestBody("Idea ${it + 1}", null)) } }

        // The sheet is given a count of 30, matching the comments just created.
        val viewModel = commentsListViewModel(ava, CommentItem(event.id, 30, CommentItem.ModelType.EVENT))
        // The first load stops at a page of 25 of the 30 comments.
        awaitMain { viewModel.pageDataSource.items.size == 25 }
        // as the list does when it binds its last row
        viewModel.pageDataSource.loadAfter(viewModel.pageDataSource.items.last(), 24)
        // loadAfter from the last of the 25 rows, at index 24, fetches the remaining 5, for 30 in
        // all.
        awaitMain { viewModel.pageDataSource.items.size == 30 }
    }

    /** The sheet's view model with the interactors commentsListModule and the feed details module give it. */
    private fun commentsListViewModel(session: LiteFeedSession, item: CommentItem): CommentsListViewModel {
        val feed = session.feedRepository
        val config = AppConfigDataSourceImpl(session.api(), session.preferences)
        val winners = WinnersFeedDataSourceImpl(session.api())
        val profiles = ProfileDataSourceImpl(session.api(), session.database.profilesDao(), session.preferences, session.database.teamMemberDao())
        // One comment use case backs both reply loading interactors.
        val comments = FeedCommentUseCase(feed)
        return CommentsListViewModel(item, feed, winners, LoadMoreRepliesInteractorImpl(comments), LoadRepliesInteractorImpl(comments),
            CommentPrunerImpl(), ReplyFetcherImpl(feed), CommentFetcherImpl(feed),
            CreateEventCommentInteractorImpl(feed, config, session.profileRepository), CreateAttachmentCommentInteractorImpl(feed, config),
            CreateReactionCommentInteractorImpl(winners, config), ReplyCommentInteractorImpl(feed, config), ReplyInserterImpl(),
            CreateDummyCommentInteractorImpl(profiles, config), CreateDummyReplyInteractorImpl(profiles, config))
    }
}
