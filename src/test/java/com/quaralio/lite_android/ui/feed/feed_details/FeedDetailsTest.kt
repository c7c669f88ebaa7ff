/*
 * Drives the feed details screen in two ways: through FeedDetailsViewModelImpl built by
 * feedDetailsViewModel, and through the whole app started by LiteScreens with text laid out
 * natively. The model tests open an event by id, like it and check the server's copy, then open an
 * id with no event to get an error message. The screen tests post with two mentions and scroll the
 * feed row into full view. They then touch words in it and wait for the details list or a member's
 * profile to show the expected text.
 */
package com.quaralio.lite_android.ui.feed.feed_details

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import api.request.CreateCommentRequestBody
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
import com.quaralio.R
import com.quaralio.lite_android.data_source.AppConfigDataSourceImpl
import com.quaralio.lite_android.data_source.PostDataSourceImpl
import com.quaralio.lite_android.data_source.ProfileDataSourceImpl
import com.quaralio.lite_android.di.allModules
import com.quaralio.lite_android.interactors.feed.CreateCommentFeedDetailsInteractorImpl
import com.quaralio.lite_android.interactors.feed.CreateDummyCommentInteractorImpl
import com.quaralio.lite_android.interactors.feed.CreateDummyReplyInteractorImpl
import com.quaralio.lite_android.interactors.feed.GetFeedEventByIdInteractorImpl
import com.quaralio.lite_android.interactors.feed.IsFirstShownNominationImpl
import com.quaralio.lite_android.interactors.feed.LoadMoreRepliesInteractorImpl
import com.quaralio.lite_android.interactors.feed.LoadRepliesInteractorImpl
import com.quaralio.lite_android.interactors.feed.ReplyCommentInteractorImpl
import com.quaralio.lite_android.io.model.MentionOutputDTO
import com.quaralio.lite_android.io.model.feed.FeedEventPost
import com.quaralio.lite_android.ui.LiteScreens
import com.quaralio.lite_android.ui.feed.LiteFeedSession
import com.quaralio.lite_android.ui.feed.LiteFeedSession.Companion.awaitMain
import com.quaralio.lite_android.ui.feed.LiteFeedSession.Companion.feedRowShownWhole
import com.quaralio.lite_android.ui.feed.LiteFeedSession.Companion.textView
import com.quaralio.lite_android.ui.feed.LiteFeedSession.Companion.touchWord
import com.quaralio.lite_android.ui.profile.user_profile.UserProfileFragment
import com.quaralio.lite_android.ui.video.record.RecordVideoInteractor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A feed item opened by its id (as its deep link does) shows the event, and a like from it reaches the server.
 * A post that names two teammates shows each name in its place in its feed row and, opened from the row's text, in its details
 * and in a comment on it that names them too; a touch on a name in the row opens that member's profile.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text laid out as on a device, so a touch lands on the word it aims at
class FeedDetailsTest {

    @Test
    fun anEventOpenedByIdIsShownAndLiked() {
        val ava = LiteFeedSession("ava@northwind.example")
        val post = runBlocking { PostDataSourceImpl(ava.api<PostApi>()).createPost(PostRequest(null, null, null, null, null, "Demo day")) }
        val ben = LiteFeedSession("ben@northwind.example")
        // This is the id of the post's event in ben's feed, which the model is opened with.
        val eventId = runBlocking { ben.feedRepository.getAllEvents().first { it is FeedEventPost && it.parent.id == post.id } }.id

        val viewModel = feedDetailsViewModel(ben, FeedDetailsBootstrapOptions.EventId(eventId))
        // The model has loaded once feedItems has any row; feedEvent then holds the opened event.
        awaitMain { viewModel.feedItems.value?.isNotEmpty() == true }
        assertEquals(eventId, viewModel.feedEvent.value!!.id)

        viewModel.onLikeClicked(viewModel.feedEvent.value!!, 0)
        // The test first waits for the model's own copy to show the like, then reads the event
        // from the server through refreshEvent to show the like was sent.
        awaitMain { viewModel.feedEvent.value!!.liked }
        assertTrue(runBlocking { ben.feedRepository.refreshEvent(eventId) }.liked)
    }

    /**
     * The qualifiers fix the screen at 360 by 640 dp, so the row layout and the touch positions
     * taken from it stay the same between runs.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun aPostsTwoMentionsShowInTheirPlacesInTheFeedAndItsDetails() {
        val ben = LiteFeedSession("ben@northwind.example") // the app's saved session is Ben's
        // mentionSymbol is stored by the app config fetch in the session's sign-in, and the double
        // !! fails the test if it is missing.
        val tag = ben.preferences.getState()!!.mentionSymbol!! // the server's placeholder for a name, as the app keeps it
        val eventId = postNamingCleoThenAva(ben)
        // The comment carries the same mention list as the post, so each tag in its text is filled
        // in the same order.
        runBlocking { ben.feedRepository.createPost(eventId, CreateCommentRequestBody("Ask $tag or $tag next", cleoThenAva)) }

        val activity = LiteScreens.start().get()
        // feedRowShownWhole scrolls the row into view and returns a lambda. The lambda looks the
        // text view up again on each call, because the list may rebind its rows.
        val feedRow = feedRowShownWhole(activity, eventId, "for the tips")
        // In the feed row, each tag becomes the member's name without an @ sign, in mention order.
        assertEquals("Thanks Cleo Marchetti Ava Lindqvist for the tips", feedRow()!!.text.toString())
        touchWord(feedRow()!!, "tips") // a touch on its text's last word (off the names) opens its details
        // This is a lambda so the details list is looked up anew on each check, because the
        // fragment and its list may not exist yet.
        val details = { LiteScreens.fragments(activity).filterIsInstance<FeedDetailsFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.rvDetails) }
        // The wait covers both the post text and the comment text, so the comment has loaded
        // before either is read.
        LiteScreens.await { details()?.let { textView(it, "for the tips") != null && textView(it, " next") != null } == true }
        // The details show each name with an @ in front, unlike the feed row.
        assertEquals("Thanks @Cleo Marchetti @Ava Lindqvist for the tips", textView(details()!!, "for the tips")!!.text.toString())
        assertEquals("Ask @Cleo Marchetti or @Ava Lindqvist next", textView(details()!!, " next")!!.text.toString())
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun aTouchOnTheSecondNameMentionedInAFeedRowOpensThatMembersProfile() {
        val eventId = postNamingCleoThenAva(LiteFeedSession("ben@northwind.example"))
        val activity = LiteScreens.start().get()
        // touchWord aims a little into the second name, so the touch lands on the second mention
        // rather than the text around it.
        touchWord(feedRowShownWhole(activity, eventId, "for the tips")()!!, "Ava")
        // Only a visible profile fragment counts, and its usernameTv must show the touched
        // member's full name.
        val name = { LiteScreens.fragments(activity).filterIsInstance<UserProfileFragment>().firstOrNull { it.isVisible }?.view?.findViewById<TextView>(R.id.usernameTv)?.text?.toString() }
        LiteScreens.await { name() == "Ava Lindqvist" }
    }

    @Test
    fun anUnknownEventShowsTheErrorStateWithItsMessage() {
        loadKoinModules(allModules) // the error's message comes from the app's resource provider
        val ben = LiteFeedSession("ben@northwind.example")

        // 987_654 is taken as an id with no event, so the model's lookup of it fails.
        val viewModel = feedDetailsViewModel(ben, FeedDetailsBootstrapOptions.EventId(987_654))
        // The test waits for isLoading to read true, then expects an error message to have been
        // posted.
        awaitMain { viewModel.isLoading.value == true }
        assertNotNull(viewModel.errorMessagesLiveData.value)
    }

    /**
     * The post and its comment share this list, so both carry the same mentions in the same order.
     */
    private val cleoThenAva = listOf(MentionOutputDTO(3, 1), MentionOutputDTO(1, 2))

    /** Ben's post "Thanks @Cleo Marchetti @Ava Lindqvist for the tips", as the server keeps it; its feed event's id. */
    private fun postNamingCleoThenAva(ben: LiteFeedSession): Long {
        val tag = ben.preferences.getState()!!.mentionSymbol!!
        // The text holds one tag for each entry in cleoThenAva, in the same order.
        val post = runBlocking { PostDataSourceImpl(ben.api<PostApi>()).createPost(PostRequest(null, null, null, null, cleoThenAva, "Thanks $tag $tag for the tips")) }
        // The screen tests find rows by the feed event's id, so the new post is matched to its
        // event here.
        return runBlocking { ben.feedRepository.getAllEvents().first { it is FeedEventPost && it.parent.id == post.id } }.id
    }

    /** The view model with the interactors feedDetailsModule gives it. */
    private fun feedDetailsViewModel(session: LiteFeedSession, options: FeedDetailsBootstrapOptions): FeedDetailsViewModelImpl {
        val context = RuntimeEnvironment.getApplication()
        val feed = session.feedRepository
        val config = AppConfigDataSourceImpl(session.api(), session.preferences)
        val profiles = ProfileDataSourceImpl(session.api(), session.database.profilesDao(), session.preferences, session.database.teamMemberDao())
        val comments = FeedCommentUseCase(feed)
        // Arguments are positional. The application context serves the model, the record video
        // interactor and the resource provider, and one feed repository backs every fetcher and
        // use case.
        return FeedDetailsViewModelImpl(options, null, context, feed, FeedEventUseCase(feed), AttachmentFetcherImpl(feed),
            LoadMoreRepliesInteractorImpl(comments), LoadRepliesInteractorImpl(comments), CommentPrunerImpl(), ReplyFetcherImpl(feed),
            CommentFetcherImpl(feed), CreateCommentFeedDetailsInteractorImpl(config, feed), ReplyCommentInteractorImpl(feed, config),
            GetFeedEventByIdInteractorImpl(feed), NewCommentInserter(), ReplyInserterImpl(),
            IsFirstShownNominationImpl(session.preferences, session.database.tagDao()),
            RecordVideoInteractor(context, session.database.recordVideoDraftDao(), config), ContextResourceProvider(context),
            CreateDummyCommentInteractorImpl(profiles, config), CreateDummyReplyInteractorImpl(profiles, config), session.profileRepository)
    }
}
