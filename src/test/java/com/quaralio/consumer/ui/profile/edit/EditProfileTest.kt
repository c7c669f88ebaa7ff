/*
 * Edits user 4's bio and then the location through EditProfileViewModel, and checks that each
 * change comes back from the backend in profileLiveData. The profile is fetched before the view
 * model is built, so profileLiveData has a user to emit. Each edit follows the same order:
 * initEditFlow picks the field, the value goes into currentForm, and updateProfile sends it. The
 * test then polls until the server's answer shows up in the observed user.
 */
package com.quaralio.consumer.ui.profile.edit

import app.database.DatabaseHolder
import app.feed.state.FavoriteAwareRegistry
import app.feed.state.LocalFeedInstanceRegistry
import com.quaralio.consumer.io.model.User
import com.quaralio.consumer.ui.chart_list.data_source.FavoriteDataSource
import com.quaralio.consumer.ui.profile.ProfileDataSource
import com.quaralio.consumer.ui.profile.datasource.FeedVideoDataSourceAdapter
import com.quaralio.consumer.utils.LocationManager
import com.quaralio.consumer.utils.SurpriseTelephonyManagerImp
import com.quaralio.consumer.watch.ConsumerBackend
import com.quaralio.consumer.watch.onMain
import com.quaralio.consumer.watch.untilDone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The bio and the location are edited and kept by the server. */
@RunWith(RobolectricTestRunner::class)
class EditProfileTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun theBioAndTheLocationAreSaved() {
        val backend = ConsumerBackend()
        backend.preferences.saveUserId(4)
        val global = LocalFeedInstanceRegistry()
        val feed = FeedVideoDataSourceAdapter(backend.context, backend.api(), backend.preferences, FavoriteDataSource(backend.api()), global, FavoriteAwareRegistry(global))
        val profiles = ProfileDataSource(backend.context, backend.api(), feed, backend.preferences, SurpriseTelephonyManagerImp(backend.context), DatabaseHolder(backend.context))
        // Loading the profile first is what lets the user-not-null wait below finish.
        onMain { profiles.getProfileById(4) }
        val viewModel = EditProfileViewModel(profiles)
        var user: User? = null
        viewModel.profileLiveData.observeForever { user = it }
        untilDone { user != null }

        // nanoTime makes the bio differ from any earlier run, so the equality wait cannot pass on
        // a stale value and the form really changes.
        val bio = "Collects sunsets ${System.nanoTime()}"
        viewModel.initEditFlow(EditFlow.EditBio())
        viewModel.validateForm()
        // Validating right after initEditFlow, before the form is touched, shows that no change is
        // reported while the form still holds the saved bio.
        assertFalse(viewModel.hasChangesLiveData.value!!)
        viewModel.currentForm!!.value = bio
        viewModel.validateForm()
        assertTrue(viewModel.hasChangesLiveData.value!!)
        viewModel.updateProfile()
        untilDone { user!!.bio == bio }
        assertEquals(bio, user!!.bio)

        // Near Springfield: the server names the city from the coordinates.
        viewModel.initEditFlow(EditFlow.EditLocation())
        // A location edit's form value is a LocationData, here latitude 39.80 and longitude
        // -89.60.
        viewModel.currentForm!!.value = LocationManager.LocationData(39.80, -89.60)
        viewModel.updateProfile()
        // The wait ends only once the server's reply has replaced the city on the observed user.
        untilDone { user!!.city == "Springfield" }
        assertEquals("Springfield", user!!.city)
    }
}
