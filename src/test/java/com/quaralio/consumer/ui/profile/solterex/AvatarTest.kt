/*
 * Creates an avatar for user 4 through SolterexViewModel, starting from the asset's male default
 * with the skin tone set to 2. It then removes the avatar through EditProfileViewModel and checks
 * profileLiveData after each step. Both view models share one ProfileDataSource, and the test
 * expects the unlink made by the second to reach the user observed through the first. The profile
 * is loaded before either view model, and the asset's defaults must arrive before the editable
 * avatar is set.
 */
package com.quaralio.consumer.ui.profile.solterex

import app.common.toParamMap
import app.database.DatabaseHolder
import app.feed.state.FavoriteAwareRegistry
import app.feed.state.LocalFeedInstanceRegistry
import com.quaralio.consumer.io.model.User
import com.quaralio.consumer.ui.chart_list.data_source.FavoriteDataSource
import com.quaralio.consumer.ui.profile.ProfileDataSource
import com.quaralio.consumer.ui.profile.datasource.FeedVideoDataSourceAdapter
import com.quaralio.consumer.ui.profile.edit.EditProfileViewModel
import com.quaralio.consumer.utils.SurpriseTelephonyManagerImp
import com.quaralio.consumer.watch.ConsumerBackend
import com.quaralio.consumer.watch.onMain
import com.quaralio.consumer.watch.untilDone
import com.quaralio.consumer.ui.profile.solterex.model.Solterex
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** An avatar made from the male default with another skin tone, then removed. */
@RunWith(RobolectricTestRunner::class)
class AvatarTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun anAvatarIsCreatedAndRemoved() {
        val backend = ConsumerBackend()
        backend.preferences.saveUserId(4)
        val global = LocalFeedInstanceRegistry()
        val feed = FeedVideoDataSourceAdapter(backend.context, backend.api(), backend.preferences, FavoriteDataSource(backend.api()), global, FavoriteAwareRegistry(global))
        val profiles = ProfileDataSource(backend.context, backend.api(), feed, backend.preferences, SurpriseTelephonyManagerImp(backend.context), DatabaseHolder(backend.context))
        // Loading the profile here gives profileLiveData a user, which the wait below needs.
        onMain { profiles.getProfileById(4) }
        val viewModel = SolterexViewModel(backend.context, profiles)
        var user: User? = null
        var defaults: Pair<Solterex, Solterex>? = null
        viewModel.profileLiveData.observeForever { user = it }
        viewModel.genderDefaultLiveData.observeForever { defaults = it }

        // The gender screen offers the asset's defaults; the editor starts from the male one.
        viewModel.parseAsset()
        // Both the asset's default pair and the profile must be in before editing starts.
        untilDone { defaults != null && user != null }
        // toParamMap turns the male default into the editable map that applyChanges then alters.
        viewModel.editableSolterexLiveData.value = defaults!!.first.toParamMap()
        // The value 2 set here for skin_tone is the one asserted on the saved avatar.
        viewModel.applyChanges("skin_tone", 2)
        viewModel.setSolterexToProfile()
        untilDone { user!!.hasSolterex }
        assertEquals(2, user!!.solterex!!.skinTone)
        // The gender is not edited, so it must match the male default it started from.
        assertEquals(defaults!!.first.gender, user!!.solterex!!.gender)

        // A new EditProfileViewModel over the same profiles object does the removal.
        EditProfileViewModel(profiles).unlinkSolterex()
        untilDone { !user!!.hasSolterex }
        assertFalse(user!!.hasSolterex)
    }
}
