/*
 * Builds the habit-selection view model for one teammate from a real session's API, Room DAOs and
 * preferences, optionally seeding the habit cache first through the preload interactor. A seeded
 * cache shows at once, and a later refresh yields a list whose diff marks the teammate's row as
 * changed. The teammate's own habits come first, and a search replaces them with team-wide results
 * that keep the current pick. A new search turns paging back on after the previous one ran out.
 */
package com.quaralio.lite_android.ui.nomination.habits

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import app.data.response.PagedList
import app.list.delegates.EmptySearchItemModel
import app.list.delegates.TextHeaderItemModel
import app.nomination.create.habits.HabitDiffCallback
import app.nomination.create.habits.IndividualHabitsItem
import app.prefs.ContextResourceProvider
import app.remote.HabitRepositoryImpl
import app.unwrapResult
import com.quaralio.lite_android.data_source.ProfileDataSourceImpl
import com.quaralio.lite_android.data_source.UsersDataSourceImpl
import com.quaralio.lite_android.di.allModules
import com.quaralio.lite_android.interactors.GetHabitsInteractorImpl
import com.quaralio.lite_android.interactors.nominations.NominationPreloadInteractorImpl
import com.quaralio.lite_android.ui.feed.LiteFeedSession
import com.quaralio.lite_android.ui.feed.LiteFeedSession.Companion.awaitMain
import com.quaralio.lite_android.ui.nomination.list.NominationTeamMember
import kotlinx.coroutines.runBlocking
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

    /**
     * The only teammate the view model is built for; its id keys the seeded cache and the direct
     * cache lookup in the first test.
     */
    private val ben = NominationTeamMember(2, 1, "Ben Okafor", "ben@northwind.example", "", "Illustrator", "", false, "", "", "", "BO", null, true, "ben")

    /** The habit step for Ben as Ava's nominations join it, with Ben's habits cached in lite_db beforehand, if any. */
    private fun habitStep(cached: List<HabitSubcategory>? = null): Pair<NominationSelectHabitViewModel, GetHabitsInteractorImpl> {
        loadKoinModules(allModules) // as LiteActivity does: lite_db's converters take its Gson
        val ava = LiteFeedSession("ava@northwind.example")
        val users = UsersDataSourceImpl(ava.api())
        val profiles = ProfileDataSourceImpl(ava.api(), ava.database.profilesDao(), ava.preferences, ava.database.teamMemberDao())
        // One interactor instance goes to both the preload interactor and the view model and is
        // also returned, so a test can query it directly.
        val habits = GetHabitsInteractorImpl(HabitRepositoryImpl(ava.api()), profiles, users, ava.database.habitDao())
        val preload = NominationPreloadInteractorImpl(ava.database.teamMemberDao(), ava.database.habitDao(), users, profiles, habits)
        // Seeding blocks before the view model exists, so its first load finds the cached page;
        // with null nothing is seeded and the first list depends on the server alone.
        cached?.let { runBlocking { preload.saveHabitSubcategories(PagedList(it, false, it.size), ben.id) } }
        return NominationSelectHabitViewModel(listOf(ben), null, ContextResourceProvider(RuntimeEnvironment.getApplication()),
            habits, ava.profileRepository, preload) to habits
    }

    @Test
    fun aCachedPageShowsAtOnceAndTheCacheRefreshedFromTheServerRebindsTheTeammatesRowOnTheNextLoad() {
        val (viewModel, habits) = habitStep(listOf(HabitSubcategory(2, true, "Gave useful feedback", "Clear feedback", "")))
        // The first list shown is the seed: exactly one IndividualHabitsItem holding only "Clear
        // feedback", before server data replaces it.
        awaitMain { viewModel.habits.value != null }
        assertEquals(listOf("Clear feedback"), viewModel.habits.value!!.filterIsInstance<IndividualHabitsItem>().single().data.map { (it as HabitSubcategory).name })
        // Waits until the server response has been written to the cache, detected by a habit the
        // seed did not contain.
        awaitMain { runBlocking { habits.getHabitSubcategoryById(ben.id) }?.unwrapResult()?.data.orEmpty().any { it.name == "Helping hand" } }

        // loaded again: the sheet's diff of the two lists rebinds Ben's row, none of his habits checked before or after
        val cached = viewModel.habits.value!!
        viewModel.refreshHabits()
        // Reference inequality detects a newly posted list, and the loading flag ensures the load
        // started by refreshHabits has settled.
        awaitMain { viewModel.habits.value !== cached && !viewModel.isLoadingMoreHabits() }
        val changed = mutableListOf<Int>()
        // HabitDiffCallback is the sheet's own callback, so the positions recorded are the rows an
        // adapter would rebind; inserts, removals and moves are ignored.
        DiffUtil.calculateDiff(HabitDiffCallback(cached, viewModel.habits.value!!)).dispatchUpdatesTo(object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) {}
            override fun onRemoved(position: Int, count: Int) {}
            override fun onMoved(fromPosition: Int, toPosition: Int) {}
            override fun onChanged(position: Int, count: Int, payload: Any?) { changed += position until position + count }
        })
        // The teammate's row index in the cached list must be among the changed positions.
        assertTrue(cached.indexOfFirst { it is IndividualHabitsItem } in changed)
    }

    @Test
    fun thePickedTeammatesHabitsComeFirstAndASearchListsTheTeamsHabits() {
        val viewModel = habitStep().first
        // An idle observer keeps hasSelection active so its value is computed and readable below.
        viewModel.hasSelection.observeForever { }

        // Ben works on "Helping hand": his habits stand under his name.
        awaitMain { viewModel.habits.value != null }
        val bens = viewModel.habits.value!!.filterIsInstance<IndividualHabitsItem>().single().data
        assertEquals("Helping hand", (bens.first() as HabitSubcategory).name)
        assertEquals(false, viewModel.hasSelection.value)
        // Toggling the first of the teammate's habits flips hasSelection from false to true.
        viewModel.toggleHabitSelection(bens.first() as HabitSubcategory)
        assertEquals(true, viewModel.hasSelection.value)

        // A search goes through the team's habits (missions aside); the pick stays checked.
        viewModel.loadHabits("help")
        // Search results replace the teammate's section, so its absence marks the search list as
        // posted.
        awaitMain { viewModel.habits.value!!.none { it is IndividualHabitsItem } }
        val found = viewModel.habits.value!!
        assertEquals("Search results 1", (found.first() as TextHeaderItemModel).headerText.toString())
        assertTrue((found.filterIsInstance<HabitSubcategory>().single { it.name == "Helping hand" }).checked)

        // A query with no match yields an EmptySearchItemModel row rather than an empty list.
        viewModel.loadHabits("nothing like it")
        awaitMain { viewModel.habits.value!!.any { it is EmptySearchItemModel } }
    }

    @Test
    fun aNewSearchPagesAgainAfterTheLastOneReachedItsEnd() {
        val viewModel = habitStep().first
        // Observed so canLoadMore keeps a current value to read.
        viewModel.canLoadMore.observeForever { }
        viewModel.loadHabits("help")
        // The first search page must settle before the next page is requested.
        awaitMain { !viewModel.isLoadingMoreHabits() && viewModel.habits.value?.none { it is IndividualHabitsItem } == true }
        // one match: the page after it is empty, which ends the paging of this search
        viewModel.loadMoreAllHabits()
        awaitMain { viewModel.canLoadMore.value == false }

        viewModel.loadHabits("hand")
        // Read right after loadHabits without waiting: starting a new search already sets
        // canLoadMore back to true before any page returns.
        assertEquals(true, viewModel.canLoadMore.value)
    }
}
