/*
 * Checks, against the test backend, that ProfileViewModel publishes user 4's profile along with
 * the sent and received video lists. Two ProfileVideosDataSource instances, one for each
 * VideoListType, share one feed registry and favorites object with the feed adapter. The test
 * observes the view model's three LiveData fields into local variables, calls requestData, and
 * polls until all three are filled. The Koin context is stopped after each test.
 */
package com.quaralio.consumer.ui.profile

import app.database.DatabaseHolder
import app.feed.state.DraftsSurprise
import app.feed.state.FavoriteAwareRegistry
import app.feed.state.LocalFeedInstanceRegistry
import com.quaralio.consumer.io.model.User
import com.quaralio.consumer.ui.chart_list.data_source.FavoriteDataSource
import com.quaralio.consumer.ui.profile.datasource.FeedVideoDataSourceAdapter
import com.quaralio.consumer.ui.profile.datasource.ProfileVideosDataSource
import com.quaralio.consumer.ui.profile.datasource.VideoListType
import com.quaralio.consumer.utils.SurpriseTelephonyManagerImp
import com.quaralio.consumer.watch.ConsumerBackend
import com.quaralio.consumer.watch.untilDone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** One's own profile with the videos sent and received. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun theProfileShowsTheUserAndHisSentAndReceivedVideos() {
        val backend = ConsumerBackend()
        // The id saved in preferences and the 4 given to the view model and both video sources
        // below name the same user.
        backend.preferences.saveUserId(4)
        val global = LocalFeedInstanceRegistry()
        val favorites = FavoriteAwareRegistry(global)
        val feed = FeedVideoDataSourceAdapter(backend.context, backend.api(), backend.preferences, FavoriteDataSource(backend.api()), global, favorites)
        val profiles = ProfileDataSource(backend.context, backend.api(), feed, backend.preferences, SurpriseTelephonyManagerImp(backend.context), DatabaseHolder(backend.context))
        // Both lists are built from the same arguments, so only the list type differs between
        // them.
        fun videos(type: VideoListType) = ProfileVideosDataSource(4, type, backend.api(), backend.api(), global, favorites, backend.api(), emptyList())
        val viewModel = ProfileViewModel(4, profiles, videos(VideoListType.SENT), videos(VideoListType.RECEIVED))
        var user: User? = null
        var sent: List<DraftsSurprise> = emptyList()
        var received: List<DraftsSurprise> = emptyList()
        // observeForever needs no lifecycle owner, so each value lands in its local as soon as the
        // LiveData emits it.
        viewModel.user.observeForever { user = it }
        viewModel.sentSurprises.observeForever { sent = it }
        viewModel.receivedSurprises.observeForever { received = it }

        viewModel.requestData()
        // The wait covers all three values, not just the user, so the asserts cannot run before a
        // slower list arrives. An empty list keeps the wait going.
        untilDone { user != null && sent.isNotEmpty() && received.isNotEmpty() }

        assertEquals("dario", user!!.username)
        // His own feed video, and the surprise Ava sent him.
        assertTrue(sent.any { it.id == 1 })
        assertTrue(received.any { it.id == 2 })
    }
}
