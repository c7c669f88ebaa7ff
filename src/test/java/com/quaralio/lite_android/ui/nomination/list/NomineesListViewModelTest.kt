/*
 * Checks the nominee-list view model against a live session. Teammates load from the server and
 * the first page lands in the team-member cache. Picking one marks it checked, and submit
 * navigates to the habit step. A second test issues two searches back to back and expects only the
 * later query's results, with no error. The habit source handed to the preload interactor is a
 * stub on both paths.
 */
package com.quaralio.lite_android.ui.nomination.list

import android.os.Looper
import app.dialog.confirm.NavigationCommand
import app.lite.core.repository.HabitSubcategorySource
import app.nomination.usecase.PreferenceFirstOpenChecker
import com.quaralio.R
import com.quaralio.lite_android.data_source.ProfileDataSourceImpl
import com.quaralio.lite_android.data_source.UsersDataSourceImpl
import com.quaralio.lite_android.di.allModules
import com.quaralio.lite_android.interactors.GetNominationUsersInteractorImpl
import com.quaralio.lite_android.interactors.nominations.NominationPreloadInteractorImpl
import com.quaralio.lite_android.ui.feed.LiteFeedSession
import com.quaralio.lite_android.ui.feed.LiteFeedSession.Companion.awaitMain
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The first step of a nomination: the teammates from the server, one picked, then on to the habits. */
@RunWith(RobolectricTestRunner::class)
class NomineesListViewModelTest {

    @Test
    fun theTeammatesComeFromTheServerAndAPickedOneLeadsToTheHabitStep() {
        loadKoinModules(allModules) // as LiteActivity does: lite_db's converters take its Gson
        val ava = LiteFeedSession("ava@northwind.example")
        val users = UsersDataSourceImpl(ava.api())
        // The same interactor serves as the view model's cache and as the test's probe, so the
        // test reads what the view model wrote.
        val cache = GetNominationUsersInteractorImpl(users, ava.database.teamMemberDao())
        val profiles = ProfileDataSourceImpl(ava.api(), ava.database.profilesDao(), ava.preferences, ava.database.teamMemberDao())
        // Saving the list of teammates reads no habits.
        val habits = object : HabitSubcategorySource {
            override suspend fun getHabitSubcategories(categoryId: Long, pageSize: Int?, after: Long?) = TODO()
            override suspend fun getHabitSubcategoryById(id: Long?) = TODO()
            override suspend fun searchHabitSubcategories(query: String, pageSize: Int?, after: Long?) = TODO()
        }
        val viewModel = NomineesListViewModelImpl(PreferenceFirstOpenChecker(ava.preferences), cache,
            NominationPreloadInteractorImpl(ava.database.teamMemberDao(), ava.database.habitDao(), users, profiles, habits))

        // The messages list mixes NominationTeamMember rows with other item types, hence the
        // filtering by type and full name.
        awaitMain { viewModel.getMessages().value.orEmpty().any { it is NominationTeamMember && it.fullName == "Ben Okafor" } }
        val ben = viewModel.getMessages().value!!.filterIsInstance<NominationTeamMember>().single { it.fullName == "Ben Okafor" }
        // The first page is kept in lite_db for the next time the tab opens.
        awaitMain { runBlocking { cache.getNominationTeamMembers() }?.data.orEmpty().any { it.id == ben.id } }

        // selectMember must leave exactly this one id in getTeamMembers and set checked on the
        // matching row.
        viewModel.selectMember(ben)
        assertEquals(listOf(ben.id), viewModel.getTeamMembers().value!!.map { it.id })
        assertTrue(viewModel.getMessages().value!!.filterIsInstance<NominationTeamMember>().single { it.id == ben.id }.checked)
        // submit must emit a ToDirectionCommand carrying the habit-step action.
        viewModel.submit()
        assertEquals(R.id.action_nominationListFragment_to_nominationSelectHabitFragment,
            (viewModel.navigationEvents.value as NavigationCommand.ToDirectionCommand).direction.actionId)
    }

    @Test
    fun aNewQueryTypedWhileASearchRunsShowsItsOwnResults() {
        loadKoinModules(allModules)
        val ava = LiteFeedSession("ava@northwind.example")
        val users = UsersDataSourceImpl(ava.api())
        val cache = GetNominationUsersInteractorImpl(users, ava.database.teamMemberDao())
        val profiles = ProfileDataSourceImpl(ava.api(), ava.database.profilesDao(), ava.preferences, ava.database.teamMemberDao())
        val viewModel = NomineesListViewModelImpl(PreferenceFirstOpenChecker(ava.preferences), cache,
            NominationPreloadInteractorImpl(ava.database.teamMemberDao(), ava.database.habitDao(), users, profiles, object : HabitSubcategorySource {
                override suspend fun getHabitSubcategories(categoryId: Long, pageSize: Int?, after: Long?) = TODO()
                override suspend fun getHabitSubcategoryById(id: Long?) = TODO()
                override suspend fun searchHabitSubcategories(query: String, pageSize: Int?, after: Long?) = TODO()
            }))
        // The initial load must finish first, so both searches start from a populated list.
        awaitMain { viewModel.getMessages().value.orEmpty().any { it is NominationTeamMember && it.fullName == "Cleo Marchetti" } }

        viewModel.search(true, "Ben")
        // Idling the main looper runs queued work, so the first search is in progress when the
        // second is issued.
        shadowOf(Looper.getMainLooper()).idle() // the search for Ben is under way
        viewModel.search(true, "Cleo")
        // Requires the "Cleo Marchetti" row present and the "Ben Okafor" row absent, so a late
        // result from the first search showing over the second would fail the wait.
        awaitMain { viewModel.getMessages().value.orEmpty().any { it is NominationTeamMember && it.fullName == "Cleo Marchetti" }
            && viewModel.getMessages().value.orEmpty().none { it is NominationTeamMember && it.fullName == "Ben Okafor" } }
        // hasError must hold a value (!!) and be false: superseding the first search must not
        // surface as an error.
        assertFalse(viewModel.hasError().value!!)
    }
}
