/*
 * Implements TeamRepository on top of a nomination API and a team API. It turns network responses
 * into domain models and publishes them through LiveData. Team members are fetched page by page
 * into one list, then mapped and published along with a loading flag. Categories are fetched
 * first, and then each category's subcategories are loaded in order. Each of those loads merges
 * its category into the shared category LiveData that observeTeams returns. Creation and edit
 * calls go straight to the nomination API.
 */
package com.quaralio.lite_android.data_source

import androidx.lifecycle.MutableLiveData
import api.request.CreateNominationRequest
import api.request.EditNominationRequest
import app.data.response.NominateResponse
import app.data.response.TeamMemberResponse
import app.toParentNomination
import app.network.api.NominationApi
import app.network.api.TeamApi
import app.nomination.create.habits.HabitCategory
import app.remote.TeamRepository
import com.quaralio.lite_android.io.model.MentionOutputDTO
import com.quaralio.lite_android.io.model.feed.ParentNomination
import com.quaralio.lite_android.io.model.nomination.TeamMember
import com.quaralio.lite_android.ui.nomination.habits.HabitSubcategory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CategoriesDataSourceImpl(private val api: NominationApi, private val teamsApi: TeamApi) : TeamRepository {
    private val teamMembers = MutableLiveData<List<TeamMember>>()
    private val habitCategories = MutableLiveData<List<HabitCategory>>()

    /**
     * These loading flags are observable beside the data they describe.
     */
    private val teamMembersLoading = MutableLiveData<Boolean>()
    private val habitsLoading = MutableLiveData<Boolean>()

    override suspend fun getTeamMembers(id: Long, teamId: Long): List<TeamMember> {
        // This uses setValue, so the caller must already be on the main thread.
        teamMembersLoading.value = true
        val list = mutableListOf<TeamMemberResponse>()
        // A null cursor starts paging from the first page, and every page is appended to list.
        list.paginate(teamId, null)

        return withContext(Dispatchers.IO) {
            runCatching {
                // Members that fail to convert are dropped, and if the mapping throws, the result
                // is an empty list.
                list.mapNotNull { it.toTeamMember() }
            }.getOrElse {
                emptyList()
            }.also {
                // setValue must run on the main thread, so both updates switch there before
                // publishing.
                withContext(Dispatchers.Main) {
                    teamMembersLoading.value = false
                    teamMembers.value = it
                }
            }
        }
    }

    override suspend fun getTeams(
        showLoading: Boolean,
    ): List<HabitCategory> {
        val list = api.getCategories()

        if (showLoading) {
            // postValue can be called from any thread.
            habitsLoading.postValue(true)
        }

        val catList = runCatching {
            list.mapNotNull { it.toHabitCategory() }
        }.getOrElse {
            emptyList()
        }

        // Subcategories load one category at a time, and each call publishes the merged category list.
        try {
            catList.forEach {
                loadHabitSubcategoriesCategories(it)
            }
        } finally {
            if (showLoading) {
                habitsLoading.postValue(false)
            }
        }

        return catList
    }

    private suspend fun loadHabitSubcategoriesCategories(habitCategory: HabitCategory): List<HabitSubcategory> {
        val subList = api.getSubCategories(habitCategory.id)

        val subListHabits = runCatching {
            subList.mapNotNull { it.toHabitSubcategory() }
        }.getOrElse {
            emptyList()
        }

        // Merging into a copy leaves the list that observers currently hold unchanged.
        val list = habitCategories.value?.toMutableList() ?: mutableListOf()
        val existing = list.firstOrNull { it.id == habitCategory.id }
        // set returns the replaced element, so an existing category is swapped in place by id, and
        // otherwise the new one is appended.
        if (existing == null || list.set(
                list.indexOf(existing),
                habitCategory.copy(habits = subListHabits)
            ) == null
        ) {
            list.add(habitCategory.copy(habits = subListHabits))
        }

        // Set at once (inline when already on Main), so the next category reads this list.
        withContext(Dispatchers.Main.immediate) {
            habitCategories.value = list
        }

        return subListHabits
    }

    // Keeps requesting pages of 25 while the collected size is a full multiple of the page size
    private suspend fun MutableList<TeamMemberResponse>.paginate(
        teamId: Long,
        cursor: Long?,
    ) {
        // The cursor is the id of the last member collected so far.
        val list = teamsApi.getTeamMembers(teamId, items = 25, after = cursor, null).data

        addAll(list)

        // For example, a first page of 25 gives size 25, so another request is made after the 25th
        // id. If that page returns 10, size becomes 35 and paging stops.
        if (size % 25 == 0 && size >= 25) {
            paginate(teamId, lastOrNull()?.id)
        }
    }

    override suspend fun createTeam(
        request: CreateNominationRequest
    ): NominateResponse {
        return api.createNomination(request)
    }

    override suspend fun createNomination(
        nominationId: Long,
        message: String,
        mentions: List<MentionOutputDTO>,
    ): ParentNomination {
        // The nomination with this id is edited with the new message and mentions, and the
        // response is converted to a ParentNomination.
        return api.updateNomination(
            id = nominationId,
            body = EditNominationRequest(
                message = message,
                mentions = mentions
            )
        ).toParentNomination()
    }

    /**
     * This exposes the same LiveData that loadHabitSubcategoriesCategories fills category by
     * category.
     */
    override fun observeTeams() = habitCategories
}
