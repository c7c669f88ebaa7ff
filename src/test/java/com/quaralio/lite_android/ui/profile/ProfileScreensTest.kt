/*
 * Builds the profile view models by hand from a LiteFeedSession's repository, database and API,
 * and checks their LiveData against the server's seeded users. highlights() supplies the same
 * highlights interactor to both tests. The first test checks ProfileViewModel on Ben's own
 * profile. The second, as Cleo, fetches Ben through GetOtherUserDataInteractorImpl, which stores
 * him in the database. It then builds UserProfileViewModel on that interactor.
 */
package com.quaralio.lite_android.ui.profile

import app.network.api.TeamApi
import app.network.api.UserApi
import app.prefs.ContextResourceProvider
import com.quaralio.lite_android.data_source.ProfileDataSourceImpl
import com.quaralio.lite_android.di.allModules
import com.quaralio.lite_android.data_source.UsersDataSourceImpl
import com.quaralio.lite_android.database.repo.OtherUserDataRepoImpl
import com.quaralio.lite_android.interactors.dorvora.GetRecentPrizesAndStickersInteractorImpl
import com.quaralio.lite_android.interactors.highlights.GetHighlightsInteractorImpl
import com.quaralio.lite_android.interactors.users.GetOtherUserDataInteractorImpl
import com.quaralio.lite_android.interactors.users.TeamMemberGetUserProfileInteractor
import com.quaralio.lite_android.ui.feed.LiteFeedSession
import com.quaralio.lite_android.ui.feed.LiteFeedSession.Companion.awaitMain
import com.quaralio.lite_android.ui.profile.user_profile.UserProfileArgs
import com.quaralio.lite_android.ui.profile.user_profile.UserProfileViewModel
import app.animation.Result2
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * One's own profile with its highlights and prizes, and a teammate's, as profileModule
 * wires the view models, from the stand-in server (Ben holds the seeded Sunny and Cup stickers).
 */
@RunWith(RobolectricTestRunner::class)
class ProfileScreensTest {

    /**
     * Written as an extension so each interactor uses that session's API, DAOs and preferences;
     * the type argument of api() is taken from the constructor parameter.
     */
    private fun LiteFeedSession.highlights() = GetHighlightsInteractorImpl(UsersDataSourceImpl(api<UserApi>()),
        ProfileDataSourceImpl(api(), database.profilesDao(), preferences, database.teamMemberDao()))

    @Test
    fun oneSeesOwnProfileWithHighlightsAndPrizes() {
        val ben = LiteFeedSession("ben@northwind.example")
        val screen = ProfileViewModel(ben.profileRepository, GetRecentPrizesAndStickersInteractorImpl(ben.api()),
            ben.highlights(), ContextResourceProvider(RuntimeEnvironment.getApplication()))
        // The poll ends once the profile and highlights are set and the prizes list holds at least
        // one entry.
        awaitMain { screen.profile.value != null && screen.highlights.value != null && screen.prizes.value!!.isNotEmpty() }
        assertEquals("Ben Okafor", screen.profile.value!!.fullName)
        assertEquals("Northwind Studio", screen.highlights.value!!.company.name)
        // the seeded stickers; other tests may have given Ben more
        assertTrue(screen.prizes.value!!.map { it.name }.containsAll(listOf("Sunny", "Cup")))
    }

    @Test
    fun aTeammatesProfileShowsWithTheirPrizesAndIsKept() {
        loadKoinModules(allModules) // as LiteActivity does: lite_db's converters take the app's Gson from it
        val cleo = LiteFeedSession("cleo@northwind.example")
        // The fetched teammate is kept through the progress DAO; the view model below reads
        // through the same interactor and store.
        val store = OtherUserDataRepoImpl(cleo.database.progressDao())
        val teammate = GetOtherUserDataInteractorImpl(store, TeamMemberGetUserProfileInteractor(cleo.api<TeamApi>(), cleo.profileRepository),
            cleo.highlights(), GetRecentPrizesAndStickersInteractorImpl(cleo.api()))
        // The fetch for user 2 runs before the view model exists. The assertion message prints the
        // result, so a failure shows the error.
        val fetched = runBlocking { teammate.fetchEvent(2) }
        assertTrue(fetched.toString(), fetched is Result2.Success)
        // Uses the same interactor and user id 2 that fetchEvent just filled in.
        val screen = UserProfileViewModel(UserProfileArgs(2, "Ben"), teammate)
        awaitMain { screen.userProfile.value != null }
        assertEquals("Ben Okafor", screen.userProfile.value!!.fullName)
        assertTrue(screen.userListLiveData.value!!.map { it.name }.containsAll(listOf("Sunny", "Cup")))
        assertEquals("Northwind Studio", screen.userStatsLiveData.value!!.company.name)
        // Checks that loading has ended, not only that the data has arrived.
        assertEquals(false, screen.isLoadingLiveData.value)
    }
}
