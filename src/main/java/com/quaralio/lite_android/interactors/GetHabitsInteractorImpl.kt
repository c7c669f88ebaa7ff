/*
 * Supplies pages of habit subcategories from two remote calls and a local cache read. The remote
 * paths get a team id from the stored profile or from the caller, fetch a paged response and map
 * each item with toModel, returning any thrown error as Result.Error instead of rethrowing it. The
 * cached path runs on the IO dispatcher, queries the DAO by habit id or by the profile's team, and
 * rebuilds a PagedList whose paging fields come from the first row.
 */
package com.quaralio.lite_android.interactors

import app.model2.PageInfo
import app.data.response.PagedList
import app.remote.EmployeeRepository
import app.remote.HabitRepository
import app.remote.ProfileRepository
import app.animation.Result2 as Result
import app.lite.core.repository.HabitSubcategorySource
import app.lite.core.toModel
import app.mapPagedList as transformToPageDto
import com.quaralio.lite_android.database.dao.HabitDao
import com.quaralio.lite_android.ui.nomination.habits.HabitSubcategory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetHabitsInteractorImpl(
    private val habitsDataSource: HabitRepository,
    private val profileDataSource: ProfileRepository,
    private val usersDataSource: EmployeeRepository,
    private val habitDao: HabitDao
) : HabitSubcategorySource {

    override suspend fun searchHabitSubcategories(
        query: String,
        currentPage: Int?,
        total: Long?
    ): Result<PagedList<HabitSubcategory>> {
        return try {
            // The team id comes from the profile, and a failed profile lookup is caught below like
            // a failed fetch.
            val profileEntity = profileDataSource.getProfile(false)
            val createHabit = habitsDataSource.createHabit(
                profileEntity.teamId,
                query,
                currentPage,
                total,
            ).transformToPageDto { it.toModel() }
            Result.Success(createHabit)
        } catch (t: Throwable) {
            Result.Error(t)
        }
    }

    override suspend fun getHabitSubcategories(
        teamId: Long,
        currentPage: Int?,
        total: Long?,
    ): Result<PagedList<HabitSubcategory>> {
        return try {
            // Uses the caller's teamId directly, so this path does no profile lookup.
            val createHabit = usersDataSource.getEmployeeList(
                teamId,
                currentPage,
                total
            ).transformToPageDto { it.toModel() }
            Result.Success(createHabit)
        } catch (t: Throwable) {
            Result.Error(t)
        }
    }

    override suspend fun getHabitSubcategoryById(id: Long?): Result<PagedList<HabitSubcategory>>? {

        return withContext(Dispatchers.IO) {
            // A null id falls back to the rows cached for the profile's team.
            val entities =
                if (id != null) habitDao.findByHabitId(id)
                else {
                    habitDao.findByTeamId(profileDataSource.getProfile(false).teamId)
                }
            // Nothing cached yet when the first entity carries no page info
            val pageInfo: PageInfo = entities.firstOrNull()?.pageInfo ?: return@withContext null
            // Only the row mapping is guarded here, so errors from the DAO or the profile lookup
            // propagate out of withContext.
            try {
                val data: List<HabitSubcategory> = entities.map { habitEntity ->
                    HabitSubcategory(
                        id = habitEntity.habitId,
                        active = habitEntity.active ?: false,
                        description = habitEntity.description.orEmpty(),
                        name = habitEntity.name.orEmpty(),
                        iconUrl = habitEntity.iconUrl.orEmpty()
                    )
                }

                Result.Success(
                    PagedList(
                        data = data,
                        hasMorePage = pageInfo.hasMorePage,
                        totalCount = pageInfo.totalCount
                    )
                )
            } catch (t: Throwable) {
                Result.Error(t)
            }

        }
    }
}
