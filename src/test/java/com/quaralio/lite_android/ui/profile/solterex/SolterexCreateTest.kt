package com.quaralio.lite_android.ui.profile.solterex

import app.ActionToEditSolterexFragment
import app.network.api.ProfileApi
import app.dialog.confirm.NavigationCommand
import app.profile.data.ProfileUpdaterImpl
import app.solterexToMap
import com.quaralio.ScheduledJobs
import com.quaralio.lite_android.data_source.ProfileDataSourceImpl
import com.quaralio.lite_android.interactors.profile.UnlinkSolterexInteractorImpl
import com.quaralio.lite_android.interactors.profile.UploadSolterexPictureInteractorImpl
import com.quaralio.lite_android.ui.feed.LiteFeedSession
import com.quaralio.lite_android.ui.feed.LiteFeedSession.Companion.awaitMain
import com.quaralio.lite_android.ui.profile.solterex.model.Solterex
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A new avatar starts from the chosen gender's defaults (the editor's asset), each option
 * picked is a step, and saving keeps it in the server's profile, its picture as the profile's image.
 */
@RunWith(RobolectricTestRunner::class)
class SolterexCreateTest {

    @Test
    fun aNewAvatarFromTheDefaultsWithAnOptionChangedIsSaved() {
        val application = RuntimeEnvironment.getApplication()
        val cleo = LiteFeedSession("cleo@northwind.example")
        val updater = ProfileUpdaterImpl(ProfileDataSourceImpl(cleo.api(), cleo.database.profilesDao(), cleo.preferences, cleo.database.teamMemberDao()))
        val viewModel = SolterexViewModel(cleo.profileRepository, application,
            UploadSolterexPictureInteractorImpl(application, cleo.api(), updater), updater,
            UnlinkSolterexInteractorImpl(cleo.database.profilesDao(), cleo.api()))
        var genders: Pair<Solterex, Solterex>? = null
        viewModel.genderPairLiveData.observeForever { genders = it }
        awaitMain { genders != null }

        // the gender screen's female choice opens the editor with her defaults
        val female = genders!!.second
        viewModel.applySolterex(female)
        assertEquals(ActionToEditSolterexFragment(female), (viewModel.uiEvents.value as NavigationCommand.ToDirectionCommand).direction)
        // as the editor starts, then an option picked in its grid
        viewModel.editableSolterexLiveData.value = female.solterexToMap()
        viewModel.initSolterex(female.solterexToMap())
        viewModel.applyChanges("hair", 1347)
        awaitMain { viewModel.stepHistory.value?.size == 2 }

        viewModel.setSolterexToProfile()
        awaitMain { runBlocking { cleo.profileRepository.fetchProfile() }.solterex?.hair == 1347 }
        assertEquals(female.gender, runBlocking { cleo.profileRepository.fetchProfile() }.solterex!!.gender)

        // its picture (the downloaded preview) goes up through Cloudinary's scheduled upload and becomes the profile's image
        fun image() = runBlocking { cleo.api<ProfileApi>().getProfile() }.profileImageUrl
        val before = image()
        awaitMain { ScheduledJobs.runPending() > 0 }
        awaitMain { image() != before }
        assertTrue(image()!!.contains("images-"))
    }
}
