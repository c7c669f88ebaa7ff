/*
 * Checks that the feed screen's view model loads the team feed when it is created. One session
 * posts through the post API, and a second session signs in afterwards. feedViewModel then wires
 * the second session's network, preferences, in-memory database and feed repository into
 * FeedViewModel by hand, in the same way the app's modules do. The test runs the main looper until
 * the model's feedItems holds a post event whose parent is the new post.
 */
package com.quaralio.lite_android.ui.feed

import api.request.PostRequest
import app.feed.usecase.FeedEventUseCase
import app.feed.usecase.FirstOpenCheckerImpl
import app.feed.usecase.FirstOpenSetter
import app.feed.usecase.PagedResultSourceImpl
import app.feed.usecase.PreferenceFeedRefresher
import app.feed.usecase.PrizeReviewRepository
import app.feed.usecase.StickerUniversePreferences
import app.lite.core.repository.HabitSubcategorySource
import app.lite.core.repository.ReactionRepository
import app.notification.viewmodel.NotificationViewModel
import app.network.api.PostApi
import com.quaralio.lite_android.data_source.AppConfigDataSourceImpl
import com.quaralio.lite_android.data_source.CategoriesDataSourceImpl
import com.quaralio.lite_android.data_source.CreatedNominationDataSourceImpl
import com.quaralio.lite_android.data_source.CreatedPostsDataSourceImpl
import com.quaralio.lite_android.data_source.CreatedReactionDataSourceImpl
import com.quaralio.lite_android.data_source.DorvoRaDataSourceImpl
import com.quaralio.lite_android.data_source.FeedPrizeReviewDataSourceImpl
import com.quaralio.lite_android.data_source.NotificationDataSourceImpl
import com.quaralio.lite_android.data_source.PostAttachmentsCacheDataSourceImpl
import com.quaralio.lite_android.data_source.PostDataSourceImpl
import com.quaralio.lite_android.data_source.ProfileDataSourceImpl
import com.quaralio.lite_android.data_source.ReviewsDataSourceImpl
import com.quaralio.lite_android.data_source.UsersDataSourceImpl
import com.quaralio.lite_android.di.allModules
import com.quaralio.lite_android.interactors.CreatePostInteractorImpl
import com.quaralio.lite_android.interactors.GetReviewsInteractorImpl
import com.quaralio.lite_android.interactors.dorvora.GetRecentNominationsInteractorImpl
import com.quaralio.lite_android.interactors.signin.FcmInteractorImpl
import com.quaralio.lite_android.interactors.dorvora.GetRecentWinnersInteractorImpl
import com.quaralio.lite_android.interactors.feed.FeedUploadPostInteractorImpl
import com.quaralio.lite_android.interactors.feed.GetPrizeRateImagesIntaractorImpl
import com.quaralio.lite_android.interactors.feed.GetPrizeRatesInteractorImpl
import com.quaralio.lite_android.interactors.feed.LoadPagePrizeReviewInteractorImpl
import com.quaralio.lite_android.interactors.feed.RatePrizeInteractorImpl
import com.quaralio.lite_android.interactors.feed.SendPostInteractorImpl
import com.quaralio.lite_android.interactors.feed.ShouldShowSolterexOnFeedInteractorImpl
import com.quaralio.lite_android.interactors.feed.SkipPrizeRateInteractorImpl
import com.quaralio.lite_android.interactors.nominations.CreateNominationInteractorImpl
import com.quaralio.lite_android.interactors.nominations.NominationPreloadInteractorImpl
import com.quaralio.lite_android.interactors.notifications.UpdateNotificationsUnreadInteractorImpl
import com.quaralio.lite_android.interactors.profile.GetServerProfileInteractorImpl
import com.quaralio.lite_android.interactors.velretia.GetManagerInfoInteractorImpl
import com.quaralio.lite_android.io.model.feed.FeedEventPost
import com.quaralio.lite_android.ui.feed.LiteFeedSession.Companion.awaitMain
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The feed screen's model loads the team feed when it is created, a teammate's new post among it. */
@RunWith(RobolectricTestRunner::class)
class FeedViewModelTest {

    /**
     * The test passes once any row in feedItems is that post's event. If none appears within
     * awaitMain's default ten seconds, its check fails with "timed out".
     */
    @Test
    fun theTeamFeedLoadsWhenTheFeedOpens() {
        loadKoinModules(allModules) // as LiteActivity does: lite_db's converters take its Gson
        // ava signs in and posts first, so the post already exists on the server when ben's
        // session opens its feed.
        val ava = LiteFeedSession("ava@northwind.example")
        // createPost returns the server's post, and only its id is used later. The five leading
        // nulls pass no value for those arguments.
        val post = runBlocking { PostDataSourceImpl(ava.api<PostApi>()).createPost(PostRequest(null, null, null, null, null, "Team lunch")) }
        // ben's session is a separate sign-in with its own in-memory database and Retrofit client.
        val ben = LiteFeedSession("ben@northwind.example")

        val viewModel = feedViewModel(ben)
        // The empty observer keeps feedItems active. LiveData delivers values only to active
        // observers, and observeForever counts as active without a lifecycle.
        viewModel.feedItems.observeForever { }
        // Each pass idles the main looper so the model's coroutines can resume. Rows other than
        // the new post's event, such as earlier tests' posts, don't affect the result.
        awaitMain { viewModel.feedItems.value.orEmpty().any { it is FeedEventPost && it.parent.id == post.id } }
    }

    /** The model with the interactors feedModule and the data modules give it. */
    private fun feedViewModel(session: LiteFeedSession): FeedViewModel {
        val context = RuntimeEnvironment.getApplication()
        val prefs = session.preferences
        val db = session.database
        val feed = session.feedRepository
        val me = session.profileRepository
        // session.api() takes its type from the parameter it fills. Each call creates a new
        // Retrofit service on the session's client, which adds the Authorization header through
        // AuthInterceptor.
        val config = AppConfigDataSourceImpl(session.api(), prefs)
        // A single profiles instance is shared by the reaction source, the nomination preload and
        // the notification model's server profile interactor.
        val profiles = ProfileDataSourceImpl(session.api(), db.profilesDao(), prefs, db.teamMemberDao())
        val reactions = CreatedReactionDataSourceImpl(db.mediaDao(), session.api(), profiles)
        // The same cache goes to both SendPostInteractorImpl and FeedUploadPostInteractorImpl.
        val cache = PostAttachmentsCacheDataSourceImpl(db.memberDao())
        val send = SendPostInteractorImpl(context, PostDataSourceImpl(session.api()), cache, CategoriesDataSourceImpl(session.api(), session.api()), reactions)
        val prizes = FeedPrizeReviewDataSourceImpl(session.api())
        // This is a second DorvoRaDataSourceImpl, apart from the one inside
        // session.feedRepository; it backs both the recent winners and recent nominations
        // interactors.
        val dorvoRa = DorvoRaDataSourceImpl(session.api(), prefs, session.gson)
        // Each member throws NotImplementedError if reached, so any habit read during this test
        // would fail it.
        val noHabits = object : HabitSubcategorySource { // the feed's load reads no habits
            override suspend fun getHabitSubcategories(categoryId: Long, pageSize: Int?, after: Long?) = TODO()
            override suspend fun getHabitSubcategoryById(id: Long?) = TODO()
            override suspend fun searchHabitSubcategories(query: String, pageSize: Int?, after: Long?) = TODO()
        }
        // FeedViewModel takes this notification view model as its last argument; it shares prefs,
        // profiles and me with the feed model.
        val auth = NotificationViewModel(UpdateNotificationsUnreadInteractorImpl(NotificationDataSourceImpl(session.api(), prefs)),
            FcmInteractorImpl(session.api(), prefs, me),
            NominationPreloadInteractorImpl(db.teamMemberDao(), db.habitDao(), UsersDataSourceImpl(session.api()), profiles, noHabits),
            GetRecentWinnersInteractorImpl(dorvoRa), GetRecentNominationsInteractorImpl(dorvoRa), GetServerProfileInteractorImpl(profiles))
        // Arguments are positional and must follow FeedViewModel's constructor order. The five
        // prize interactors share one FeedPrizeReviewDataSourceImpl, and config is passed both
        // directly and inside several interactors.
        return FeedViewModel(feed, FirstOpenCheckerImpl(prefs), FirstOpenSetter(prefs), me, StickerUniversePreferences(prefs),
            GetManagerInfoInteractorImpl(session.api()), PagedResultSourceImpl(feed), ShouldShowSolterexOnFeedInteractorImpl(prefs, db.profilesDao()),
            GetServerProfileInteractorImpl(profiles), FeedEventUseCase(feed),
            CreatePostInteractorImpl(config, CreatedPostsDataSourceImpl(db.notificationDao()), me),
            CreateNominationInteractorImpl(config, CreatedNominationDataSourceImpl(db.settingsDao()), me),
            ReactionRepository(reactions), FeedUploadPostInteractorImpl(me, cache, send),
            GetReviewsInteractorImpl(config, session.gson, ReviewsDataSourceImpl(session.api(), db.reviewsDao())),
            PreferenceFeedRefresher(prefs), GetPrizeRateImagesIntaractorImpl(config, session.gson), GetPrizeRatesInteractorImpl(prizes),
            LoadPagePrizeReviewInteractorImpl(prizes), PrizeReviewRepository(prizes), RatePrizeInteractorImpl(prizes),
            SkipPrizeRateInteractorImpl(prizes), config, auth)
    }
}
