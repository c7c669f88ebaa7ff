/*
 * Saves an avatar map for Ava through ProfileUpdaterImpl and confirms that her cached profile
 * holds it. It then builds SolterexViewModel over the same updater and calls unlinkSolterex. The
 * test polls the cache until the avatar is gone, then checks the server.
 */
package com.quaralio.lite_android.ui.profile.solterex

import app.network.api.ProfileApi
import app.profile.data.ProfileUpdaterImpl
import app.profile.location.EditProfileForm
import com.quaralio.lite_android.data_source.ProfileDataSourceImpl
import com.quaralio.lite_android.interactors.profile.UnlinkSolterexInteractorImpl
import com.quaralio.lite_android.interactors.profile.UploadSolterexPictureInteractorImpl
import com.quaralio.lite_android.ui.feed.LiteFeedSession
import com.quaralio.lite_android.ui.feed.LiteFeedSession.Companion.awaitMain
import com.quaralio.lite_android.ui.profile.common.EditFieldType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The avatar editor's view model unlinks one's avatar on the server and in the cached profile. */
@RunWith(RobolectricTestRunner::class)
class SolterexUnlinkTest {

    @Test
    fun anUnlinkedAvatarIsGoneFromTheServerAndTheProfile() {
        val application = RuntimeEnvironment.getApplication()
        val ava = LiteFeedSession("ava@northwind.example")
        val updater = ProfileUpdaterImpl(ProfileDataSourceImpl(ava.api(), ava.database.profilesDao(), ava.preferences, ava.database.teamMemberDao()))
        // The avatar as the editor saves it before uploading its picture.
        runBlocking { updater.update(EditProfileForm(EditFieldType.SOLTEREX, mapOf("gender" to 1, "skin_tone" to 2), null)) }
        // Makes sure the unlink starts with an avatar in place, so the null found later comes from
        // the unlink.
        assertNotNull(runBlocking { ava.profileRepository.fetchProfile() }.solterex)

        val viewModel = SolterexViewModel(ava.profileRepository, application,
            UploadSolterexPictureInteractorImpl(application, ava.api(), updater), updater,
            UnlinkSolterexInteractorImpl(ava.database.profilesDao(), ava.api()))
        // The unlink finishes asynchronously, so the result is awaited below and not read at once.
        viewModel.unlinkSolterex()

        awaitMain { runBlocking { ava.profileRepository.fetchProfile() }.solterex == null }
        // The server must be cleared too, not only the cached profile.
        assertNull(runBlocking { ava.api<ProfileApi>().getProfile() }.solterexData)
    }
}
