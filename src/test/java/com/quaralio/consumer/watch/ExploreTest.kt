/*
 * Builds an ExploreViewModel for the hashtag "#thanks" against the test backend and checks that
 * the videos it loads all carry that hashtag. Koin supplies the view model's explore feed source
 * through a factory registered here, which takes the explored item and the starting video list as
 * parameters. The view model publishes its item, its videos and its loading flag through LiveData.
 * The test waits on these in turn: first the explore item must appear, then the load started by
 * getExploreVideos must yield videos and end with loading false.
 */
package com.quaralio.consumer.watch

import app.chartlist.source.SongsDataSource
import app.feed.mapping.ExploreFavoriteState
import app.feed.mapping.ExploreTypeHolder
import app.feed.state.FavoriteAwareRegistry
import app.feed.state.FeedSource
import app.feed.state.LocalFeedInstanceRegistry
import com.quaralio.consumer.io.model.FeedInstance
import com.quaralio.consumer.ui.chart_list.data_source.FavoriteDataSource
import com.quaralio.consumer.ui.explore.ExploreType
import com.quaralio.consumer.ui.explore.ExploreViewModel
import com.quaralio.consumer.ui.explore.models.ExploreItem
import com.quaralio.consumer.ui.profile.datasource.ExploreVideosDataSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

/** Exploring a hashtag shows the videos that carry it. */
@RunWith(RobolectricTestRunner::class)
class ExploreTest {

    /**
     * Koin holds one global context, so stopping it after each test keeps the override loaded here
     * out of the next test.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun aHashtagShowsTheVideosThatCarryIt() {
        val backend = ConsumerBackend()
        val global = LocalFeedInstanceRegistry()
        // the explore source as the view model asks for it: the explored item and the videos it starts with
        loadKoinModules(module(override = true) {
            // With override = true this definition replaces any earlier one under the same
            // qualifier. The two parameters are destructured in declaration order, so whoever asks
            // for the source must pass the item before the videos.
            factory<FeedSource>(named("explore")) { (item: ExploreItem, videos: List<FeedInstance>) ->
                ExploreVideosDataSource(item, backend.api(), global, FavoriteAwareRegistry(global), backend.api(), backend.api(), videos)
            }
        })
        val viewModel = ExploreViewModel(ExploreFavoriteState(FavoriteDataSource(backend.api()), SongsDataSource(backend.api())),
            ExploreTypeHolder(ExploreType.HashtagType("#thanks")), emptyList())
        var videos: List<FeedInstance> = emptyList()
        viewModel.exploreVideosLiveData.observeForever { videos = it }
        untilDone { viewModel.exploreItemLiveData.value != null }

        viewModel.getExploreVideos()
        untilDone { videos.isNotEmpty() && viewModel.loadingLiveData.value == false }

        assertEquals("#thanks", viewModel.exploreItem.hashtagItem!!.hashtag)
        assertTrue(videos.all { it.message!!.contains("#thanks") })
    }
}
