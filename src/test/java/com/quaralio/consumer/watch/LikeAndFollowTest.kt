/*
 * Likes a feed video and follows its sender through VideoActionsViewModel, wired with real data
 * sources over the test backend, the app database and one shared LocalFeedInstanceRegistry. The
 * view model's feedInstanceState is observed into shown. Each action is awaited until the shown
 * copy differs from the original video in the field that action changes. The assertions then check
 * that both flags flipped and that the like count moved by one in the direction of the flip.
 */
package com.quaralio.consumer.watch

import app.database.DatabaseHolder
import app.feed.state.FavoriteAwareRegistry
import app.feed.state.LocalFeedInstanceRegistry
import app.net.api.CommentApi
import app.net.api.CouponApi
import app.net.api.MainApi
import com.quaralio.consumer.io.model.FeedInstance
import com.quaralio.consumer.ui.chart_list.data_source.FavoriteDataSource
import com.quaralio.consumer.ui.profile.ProfileDataSource
import com.quaralio.consumer.ui.profile.datasource.FeedVideoDataSourceAdapter
import com.quaralio.consumer.ui.video.comments.CommentsDataSource
import com.quaralio.consumer.ui.video.item.actions.VideoActionsViewModel
import com.quaralio.consumer.ui.video.send.SendSurpriseInteractorImpl
import com.quaralio.consumer.utils.SurpriseTelephonyManagerImp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** A feed video is liked and its sender followed through the video's action bar. */
@RunWith(RobolectricTestRunner::class)
class LikeAndFollowTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun aLikeAndAFollowShowOnTheVideo() {
        val backend = ConsumerBackend()
        val holder = DatabaseHolder(backend.context)
        // The same registry instance goes to the feed adapter, to its FavoriteAwareRegistry
        // wrapper and to the view model.
        val global = LocalFeedInstanceRegistry()
        val feed = FeedVideoDataSourceAdapter(backend.context, backend.api(), backend.preferences,
            FavoriteDataSource(backend.api()), global, FavoriteAwareRegistry(global))
        // Videos sent by the excluded username are skipped, and the first other one is used.
        val video = onMain { backend.api<MainApi>().getFeed() }.first { it.sender.username != "dario" }
        val viewModel = VideoActionsViewModel(video,
            ProfileDataSource(backend.context, backend.api(), feed, backend.preferences, SurpriseTelephonyManagerImp(backend.context), holder),
            feed, CommentsDataSource(backend.api<CommentApi>(), holder),
            SendSurpriseInteractorImpl(backend.context, holder.database.surpriseDraftDao(), holder.database.draftDao(), backend.api<CouponApi>(), backend.preferences),
            global)
        var shown: FeedInstance = video
        viewModel.feedInstanceState.observeForever { shown = it }

        viewModel.like()
        untilDone { shown.likedByCurrentUser != video.likedByCurrentUser }
        viewModel.follow()
        untilDone { shown.sender.followedByCurrentUser != video.sender.followedByCurrentUser }

        assertEquals(!video.likedByCurrentUser, shown.likedByCurrentUser)
        // Worked case: a video with likesCount 5 that is not yet liked must show 6 after the like,
        // and an already liked one must show 4.
        assertEquals(video.likesCount + if (video.likedByCurrentUser) -1 else 1, shown.likesCount)
        assertEquals(!video.sender.followedByCurrentUser, shown.sender.followedByCurrentUser)
    }
}
