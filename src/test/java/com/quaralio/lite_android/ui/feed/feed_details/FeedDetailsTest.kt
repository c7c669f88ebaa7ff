package com.quaralio.lite_android.ui.feed.feed_details

import api.request.PostRequest
import app.feed.usecase.AttachmentFetcherImpl
import app.feed.usecase.CommentFetcherImpl
import app.feed.usecase.CommentPrunerImpl
import app.feed.usecase.FeedCommentUseCase
import app.feed.usecase.FeedEventUseCase
import app.feed.usecase.NewCommentInserter
import app.feed.usecase.ReplyFetcherImpl
import app.feed.usecase.ReplyInserterImpl
import app.network.api.PostApi
import app.prefs.ContextResourceProvider
import com.quaralio.lite_android.data_source.AppConfigDataSourceImpl
import com.quaralio.lite_android.data_source.PostDataSourceImpl
import com.quaralio.lite_android.data_source.ProfileDataSourceImpl
import com.quaralio.lite_android.interactors.feed.CreateCommentFeedDetailsInteractorImpl
import com.quaralio.lite_android.interactors.feed.CreateDummyCommentInteractorImpl
import com.quaralio.lite_android.interactors.feed.CreateDummyReplyInteractorImpl
import com.quaralio.lite_android.interactors.feed.GetFeedEventByIdInteractorImpl
import com.quaralio.lite_android.interactors.feed.IsFirstShownNominationImpl
import com.quaralio.lite_android.interactors.feed.LoadMoreRepliesInteractorImpl
import com.quaralio.lite_android.interactors.feed.LoadRepliesInteractorImpl
import com.quaralio.lite_android.interactors.feed.ReplyCommentInteractorImpl
import com.quaralio.lite_android.io.model.feed.FeedEventPost
import com.quaralio.lite_android.ui.feed.LiteFeedSession
import com.quaralio.lite_android.ui.feed.LiteFeedSession.Companion.awaitMain
import com.quaralio.lite_android.ui.video.record.RecordVideoInteractor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 2: a feed item opened by its id (as its deep link does) shows the event, and a like from it reaches the server. */
@RunWith(RobolectricTestRunner::class)
class FeedDetailsTest {

    @Test
    fun anEventOpenedByIdIsShownAndLiked() {
        val ava = LiteFeedSession("ava@northwind.example")
        val post = runBlocking { PostDataSourceImpl(ava.api<PostApi>()).createPost(PostRequest(null, null, null, null, null, "Demo day")) }
        val ben = LiteFeedSession("ben@northwind.example")
        val eventId = runBlocking { ben.feedRepository.getAllEvents().first { it is FeedEventPost && it.parent.id == post.id } }.id

        val viewModel = feedDetailsViewModel(ben, FeedDetailsBootstrapOptions.EventId(eventId))
        awaitMain { viewModel.feedItems.value?.isNotEmpty() == true }
        assertEquals(eventId, viewModel.feedEvent.value!!.id)

        viewModel.onLikeClicked(viewModel.feedEvent.value!!, 0)
        awaitMain { viewModel.feedEvent.value!!.liked }
        assertTrue(runBlocking { ben.feedRepository.refreshEvent(eventId) }.liked)
    }

    /** The view model with the interactors feedDetailsModule gives it. */
    private fun feedDetailsViewModel(session: LiteFeedSession, options: FeedDetailsBootstrapOptions): FeedDetailsViewModelImpl {
        val context = RuntimeEnvironment.getApplication()
        val feed = session.feedRepository
        val config = AppConfigDataSourceImpl(session.api(), session.preferences)
        val profiles = ProfileDataSourceImpl(session.api(), session.database.profilesDao(), session.preferences, session.database.teamMemberDao())
        val comments = FeedCommentUseCase(feed)
        return FeedDetailsViewModelImpl(options, null, context, feed, FeedEventUseCase(feed), AttachmentFetcherImpl(feed),
            LoadMoreRepliesInteractorImpl(comments), LoadRepliesInteractorImpl(comments), CommentPrunerImpl(), ReplyFetcherImpl(feed),
            CommentFetcherImpl(feed), CreateCommentFeedDetailsInteractorImpl(config, feed), ReplyCommentInteractorImpl(feed, config),
            GetFeedEventByIdInteractorImpl(feed), NewCommentInserter(), ReplyInserterImpl(),
            IsFirstShownNominationImpl(session.preferences, session.database.tagDao()),
            RecordVideoInteractor(context, session.database.recordVideoDraftDao(), config), ContextResourceProvider(context),
            CreateDummyCommentInteractorImpl(profiles, config), CreateDummyReplyInteractorImpl(profiles, config), session.profileRepository)
    }
}
