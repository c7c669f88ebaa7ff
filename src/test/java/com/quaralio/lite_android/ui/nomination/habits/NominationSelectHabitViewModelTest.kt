package com.quaralio.lite_android.ui.nomination.habits

import app.list.delegates.EmptySearchItemModel
import app.list.delegates.TextHeaderItemModel
import app.nomination.create.habits.IndividualHabitsItem
import app.prefs.ContextResourceProvider
import app.remote.HabitRepositoryImpl
import com.quaralio.lite_android.data_source.ProfileDataSourceImpl
import com.quaralio.lite_android.data_source.UsersDataSourceImpl
import com.quaralio.lite_android.di.allModules
import com.quaralio.lite_android.interactors.GetHabitsInteractorImpl
import com.quaralio.lite_android.interactors.nominations.NominationPreloadInteractorImpl
import com.quaralio.lite_android.ui.feed.LiteFeedSession
import com.quaralio.lite_android.ui.feed.LiteFeedSession.Companion.awaitMain
import com.quaralio.lite_android.ui.nomination.list.NominationTeamMember
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The habit step of a nomination: the picked teammate's habits, a pick, a search of the team's habits. */
@RunWith(RobolectricTestRunner::class)
class NominationSelectHabitViewModelTest {

    @Test
    fun thePickedTeammatesHabitsComeFirstAndASearchListsTheTeamsHabits() {
        loadKoinModules(allModules) // as LiteActivity does: lite_db's converters take its Gson
        val ava = LiteFeedSession("ava@northwind.example")
        val users = UsersDataSourceImpl(ava.api())
        val profiles = ProfileDataSourceImpl(ava.api(), ava.database.profilesDao(), ava.preferences, ava.database.teamMemberDao())
        val habits = GetHabitsInteractorImpl(HabitRepositoryImpl(ava.api()), profiles, users, ava.database.habitDao())
        val ben = NominationTeamMember(2, 1, "Ben Okafor", "ben@northwind.example", "", "Illustrator", "", false, "", "", "", "BO", null, true, "ben")
        val viewModel = NominationSelectHabitViewModel(listOf(ben), null, ContextResourceProvider(RuntimeEnvironment.getApplication()),
            habits, ava.profileRepository,
            NominationPreloadInteractorImpl(ava.database.teamMemberDao(), ava.database.habitDao(), users, profiles, habits))
        viewModel.hasSelection.observeForever { }

        // Ben works on "Helping hand": his habits stand under his name.
        awaitMain { viewModel.habits.value != null }
        val bens = viewModel.habits.value!!.filterIsInstance<IndividualHabitsItem>().single().data
        assertEquals(listOf("Helping hand"), bens.map { (it as HabitSubcategory).name })
        assertEquals(false, viewModel.hasSelection.value)
        viewModel.toggleHabitSelection(bens.single() as HabitSubcategory)
        assertEquals(true, viewModel.hasSelection.value)

        // A search goes through the team's habits (missions aside); the pick stays checked.
        viewModel.loadHabits("help")
        awaitMain { viewModel.habits.value!!.none { it is IndividualHabitsItem } }
        val found = viewModel.habits.value!!
        assertEquals("Search results 1", (found.first() as TextHeaderItemModel).headerText.toString())
        assertTrue((found.filterIsInstance<HabitSubcategory>().single { it.name == "Helping hand" }).checked)

        viewModel.loadHabits("nothing like it")
        awaitMain { viewModel.habits.value!!.any { it is EmptySearchItemModel } }
    }
}
