/*
 * Follows or unfollows one of user 4's followers through FollowersViewModel, then checks the
 * change in both lists and on the server. The repository, state holder and follow data source all
 * run on the same backend api, alongside a ProfileDataSource. The followers and followings
 * LiveData are observed into locals. Because the server is shared between tests, the test first
 * reads Ava's current state and expects the click to flip it, rather than assuming where it
 * starts.
 */
package com.quaralio.consumer.ui.profile.followers

import app.database.DatabaseHolder
import app.feed.state.FavoriteAwareRegistry
import app.feed.state.LocalFeedInstanceRegistry
import app.followers.FollowersItem
import app.profile.followers.FollowersRepository
import app.profile.followers.FollowersStateHolder
import com.quaralio.consumer.ui.chart_list.data_source.FavoriteDataSource
import com.quaralio.consumer.ui.profile.ProfileDataSource
import com.quaralio.consumer.ui.profile.datasource.FeedVideoDataSourceAdapter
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

/** A follower is followed back from the followers list. */
@RunWith(RobolectricTestRunner::class)
class FollowTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun aFollowerFollowedBackShowsInBothLists() {
        val backend = ConsumerBackend()
        backend.preferences.saveUserId(4)
        val global = LocalFeedInstanceRegistry()
        val feed = FeedVideoDataSourceAdapter(backend.context, backend.api(), backend.preferences, FavoriteDataSource(backend.api()), global, FavoriteAwareRegistry(global))
        val viewModel = FollowersViewModel(FollowersRepository(backend.api(), backend.preferences), FollowersStateHolder(backend.api(), backend.preferences),
            FollowDataSource(backend.api()), backend.preferences,
            ProfileDataSource(backend.context, backend.api(), feed, backend.preferences, SurpriseTelephonyManagerImp(backend.context), DatabaseHolder(backend.context)))
        var followers: List<FollowersItem>? = null
        var followings: List<FollowersItem>? = null
        viewModel.followers.observeForever { followers = it }
        viewModel.followings.observeForever { followings = it }

        // Ava follows Dario; whether he follows her back depends on the tests before (the server is shared).
        viewModel.getFollowers(4, "")
        // Both lists load at once. The wait below needs both to be non-null.
        viewModel.getFollowings(4, "")
        untilDone { followers != null && followings != null }
        // single fails if Ava is missing or listed twice.
        val ava = followers!!.single { it.userName == "ava" }
        val wasFollowed = ava.isFollowed
        // Before the click, the followers entry's isFollowed must agree with whether Ava appears
        // among his followings. This checks the two loads against each other.
        assertEquals(wasFollowed, followings!!.any { it.id == ava.id })

        var error: String? = null
        // The click receives Ava's current state and both lists. The lambda records any error
        // message, which must stay null.
        viewModel.onFollowClicked(ava.id, wasFollowed, followings!!.toMutableList(), followers!!) { error = it }
        // The wait ends only when Ava's entry in followers shows the opposite of its starting
        // state.
        untilDone { followers!!.single { it.id == ava.id }.isFollowed != wasFollowed }
        assertEquals(null, error)
        assertEquals(!wasFollowed, followers!!.single { it.id == ava.id }.isFollowed)
        // The local followings list is checked only after a new follow. After an unfollow, the
        // reload below checks it instead.
        if (!wasFollowed) assertTrue(followings!!.any { it.id == ava.id && it.isFollowed })

        // The server keeps it: his followings, loaded again, hold her only when he now follows her.
        followings = null
        viewModel.getFollowings(4, "")
        untilDone { followings != null }
        assertEquals(!wasFollowed, followings!!.any { it.id == ava.id })
    }
}
