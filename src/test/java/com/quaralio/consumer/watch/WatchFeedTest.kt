/*
 * Builds the home feed's VideoFeedViewModel over one ConsumerBackend, with a
 * FeedVideoDataSourceAdapter that sees a LocalFeedInstanceRegistry both directly and through a
 * FavoriteAwareRegistry. The test observes feedItems, waits until a list arrives, and then toggles
 * the first video's favourite with makeFavorite. It then waits until the republished list shows
 * the flipped flag for that id.
 */
package com.quaralio.consumer.watch

import app.feed.state.DraftsSurprise
import app.feed.state.FavoriteAwareRegistry
import app.feed.state.LocalFeedInstanceRegistry
import app.video.list.VideoFeedViewModel
import com.quaralio.consumer.io.model.FeedInstance
import com.quaralio.consumer.ui.chart_list.data_source.FavoriteDataSource
import com.quaralio.consumer.ui.melronia.timerManager.DailyDrawingTimerManagerImp
import com.quaralio.consumer.ui.profile.datasource.FeedVideoDataSourceAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The home feed loads from the server and a favourite shows on its video. */
@RunWith(RobolectricTestRunner::class)
class WatchFeedTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun theFeedLoadsAndAFavouriteShowsOnItsVideo() {
        val backend = ConsumerBackend()
        // The same registry instance is passed twice below, once bare and once wrapped, so both
        // hold one set of entries.
        val global = LocalFeedInstanceRegistry()
        val source = FeedVideoDataSourceAdapter(backend.context, backend.api(), backend.preferences,
            FavoriteDataSource(backend.api()), global, FavoriteAwareRegistry(global))
        val viewModel = VideoFeedViewModel(backend.api(), DailyDrawingTimerManagerImp(), source, backend.preferences)
        var videos: List<DraftsSurprise> = emptyList()
        // observeForever needs no lifecycle owner, and each emission replaces videos, so later
        // reads see the newest list.
        viewModel.feedItems.observeForever { videos = it }
        untilDone { videos.isNotEmpty() }
        // The first item must be a FeedInstance, or the cast fails the test.
        val first = videos.first() as FeedInstance

        viewModel.makeFavorite(first.id)
        // The video is found by id in the newest list, not by position, so a reordered list still
        // finds it.
        fun favourite() = (videos.first { it.id == first.id } as FeedInstance).isFavoriteForCurrentUser
        // first keeps the flag captured before the toggle, so the wait ends when the newest list
        // differs from it.
        untilDone { favourite() != first.isFavoriteForCurrentUser }

        assertTrue(videos.size > 1)
        assertEquals(!first.isFavoriteForCurrentUser, favourite())
    }
}
