/*
 * Signs in as user 4 and makes sure the first feed video is a favourite. It then lists favourites
 * through `FavoriteVideosViewModel` and unfavourites that video with `onTargetSelected`, checking
 * both the observed list and the server's feed.
 */
package com.quaralio.consumer.ui.favorites

import app.feed.state.LocalFeedInstanceRegistry
import app.net.api.FavoriteMusicApi
import app.net.api.MainApi
import com.quaralio.consumer.io.model.FeedInstance
import com.quaralio.consumer.ui.favorites.videos.FavoriteVideosViewModel
import com.quaralio.consumer.ui.profile.datasource.FavoriteVideosDataSource
import com.quaralio.consumer.watch.ConsumerBackend
import com.quaralio.consumer.watch.onMain
import com.quaralio.consumer.watch.untilDone
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The favourite videos are listed, and one is taken off the favourites. */
@RunWith(RobolectricTestRunner::class)
class FavoriteVideosTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun aFavouriteVideoIsListedAndUnfavourited() {
        val backend = ConsumerBackend()
        backend.preferences.saveUserId(4)
        val video = onMain { backend.api<MainApi>().getFeed() }.first()
        // Favouriting only when needed keeps the test independent of the state that earlier runs
        // left on the server.
        if (!video.isFavoriteForCurrentUser) onMain { backend.api<FavoriteMusicApi>().favoriteFeedInstance(video.id) }

        // The two untyped `backend.api()` calls take their API types from the data source's
        // constructor.
        val viewModel = FavoriteVideosViewModel(FavoriteVideosDataSource(backend.api(), backend.preferences, LocalFeedInstanceRegistry(), backend.api(), emptyList()))
        var shown: List<FeedInstance> = emptyList()
        viewModel.videos.observeForever { shown = it }
        viewModel.getFavoriteVideos()
        untilDone { shown.any { it.id == video.id } }
        assertTrue(shown.single { it.id == video.id }.isFavoriteForCurrentUser)

        // Selecting the listed favourite takes it off the favourites, both in the shown list and
        // on the server.
        viewModel.onTargetSelected(video.id)
        untilDone { !shown.single { it.id == video.id }.isFavoriteForCurrentUser }
        assertFalse(shown.single { it.id == video.id }.isFavoriteForCurrentUser)
        assertFalse(onMain { backend.api<MainApi>().getFeed() }.single { it.id == video.id }.isFavoriteForCurrentUser)
    }
}
