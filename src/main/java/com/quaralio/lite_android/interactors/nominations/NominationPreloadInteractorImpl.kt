/*
 * Fetches team members and habit subcategories from remote sources, converts them into database
 * entities and writes them through the DAOs on the IO dispatcher. Paged lists handed in by callers
 * are stored as given, while clearTeamSelection fetches fresh data itself before inserting. Each
 * habit entity records either a team id or a member id, and the absent one passes through orZero.
 * Each entity also carries the page info of the list it came from.
 */
package com.quaralio.lite_android.interactors.nominations

import app.data.dto.HabitEntity
import app.data.dto.TeamMemberEntity
import app.data.response.PagedList
import app.lite.core.repository.HabitSubcategorySource
import app.nomination.usecase.NominationTeamSaver
import app.orZero
import app.pageInfoOf
import app.remote.EmployeeRepository
import app.remote.ProfileRepository
import app.takeOrNull
import app.unwrapResult
import com.quaralio.lite_android.database.dao.HabitDao
import com.quaralio.lite_android.database.dao.TeamMemberDao
import com.quaralio.lite_android.ui.nomination.habits.HabitSubcategory
import com.quaralio.lite_android.ui.nomination.list.NominationTeamMember
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class NominationPreloadInteractorImpl(
    private val teamMemberDao: TeamMemberDao,
    private val habitDao: HabitDao,
    private val usersDataSource: EmployeeRepository,
    private val profileDataSource: ProfileRepository,
    private val getHabitsInteractor: HabitSubcategorySource,
) : NominationTeamSaver {
    /**
     * Maps members one-to-one, in list order, into the positional TeamMemberEntity constructor, so
     * the arguments must stay in the entity's parameter order.
     */
    override suspend fun saveTeamMembers(page: PagedList<NominationTeamMember>) = withContext(Dispatchers.IO) {
        // Every entity carries the page info of the incoming list.
        val entities = page.data.map { member ->
            val pageInfo = pageInfoOf(page)
            TeamMemberEntity(
                member.id,
                member.teamId,
                member.fullName,
                member.email,
                member.coverImage,
                member.position,
                member.profileImage,
                member.isManager,
                member.city,
                member.state,
                member.address,
                member.initials,
                member.slug,
                member.solterex,
                pageInfo
            )
        }

        teamMemberDao.initialInsert(entities)
        return@withContext
    }

    override suspend fun saveHabitSubcategories(page: PagedList<HabitSubcategory>, memberId: Long?) = withContext(Dispatchers.IO) {
        // The profile is fetched only when memberId is null. A member's habits are therefore
        // stored without a team id, while general habits get the current profile's team id.
        val currentProfileTeamId = if (memberId == null) profileDataSource.getProfile(false).teamId else null
        val entities = page.mapHabitEntities(currentProfileTeamId, memberId)
        habitDao.singleInstanceInsert(entities)
        return@withContext
    }

    /**
     * Members are fetched and inserted first because the same list drives the per-member habit
     * requests. The combined habit list holds general habits first, then member habits, and goes
     * to the DAO in one initialInsert call.
     */
    override suspend fun clearTeamSelection() = withContext(Dispatchers.IO) {
        val members = getTeamMembers()
        teamMemberDao.initialInsert(members)
        habitDao.initialInsert(ArrayList<HabitEntity>().apply {
            addAll(getAllHabits())
            addAll(getAllMembersHabits(members))
        })
        return@withContext
    }

    /**
     * Requests employees with 20, null and an empty string, and drops every entry for which
     * takeOrNull returns null.
     */
    private suspend fun getTeamMembers() = usersDataSource
        .searchEmployees(20, null, "").let { page ->
            page.data.mapNotNull { it.takeOrNull(pageInfoOf(page)) }

        }

    // Loads the habits of every member concurrently and collects them in member order.
    private suspend fun getAllMembersHabits(members: List<TeamMemberEntity>): List<HabitEntity> = coroutineScope {
        val habits = ArrayList<HabitEntity>()
        // All async calls start before the first await. If any member's request throws,
        // coroutineScope cancels the others and rethrows, so clearTeamSelection inserts no habits.
        members.map { member -> async { getMemberHabits(member.id) } }
            .forEach { habits.addAll(it.await()) }
        habits
    }

    /**
     * A null teamId is passed here, so only the member id identifies these habits.
     */
    private suspend fun getMemberHabits(memberId: Long): List<HabitEntity> = getHabitsInteractor
        .getHabitSubcategories(memberId, 20, null).unwrapResult()
        .mapHabitEntities(null, memberId)

    /**
     * Uses an empty search string with the same page size as the other requests. The habits are
     * tagged with the profile's team and no member.
     */
    private suspend fun getAllHabits(): List<HabitEntity> {
        val profileTeamId = profileDataSource.getProfile(false).teamId
        return getHabitsInteractor
            .searchHabitSubcategories("", 20, null).unwrapResult()
            .mapHabitEntities(profileTeamId, null)
    }

    /**
     * Accepts a null list and returns an empty one for it.
     */
    private fun PagedList<HabitSubcategory>?.mapHabitEntities(teamId: Long?, memberId: Long?): List<HabitEntity> =
        if (this != null) {
            data.mapNotNull { subcategory ->
                val pageInfo = pageInfoOf(this)
                // Subcategories without an id are skipped.
                runCatching {
                    // requireNotNull throws for a missing id, and runCatching turns that into null
                    // for mapNotNull. An exception from the HabitEntity constructor is also caught
                    // and dropped the same way.
                    val id = requireNotNull(subcategory.id) { "null category id" }
                    HabitEntity(
                        id,
                        teamId.orZero(),
                        memberId.orZero(),
                        subcategory.description,
                        subcategory.iconUrl,
                        subcategory.active,
                        subcategory.name,
                        pageInfo
                    )
                }.getOrNull()
            }
        } else {
            emptyList()
        }
}
