/*
 * Supplies team members for a nomination list from two sources: a local DAO cache for the first,
 * offline load, and the employee repository's paged search for later pages and queries. Cached
 * rows are mapped field by field into NominationTeamMember, with null text replaced by empty
 * strings and a null manager flag by false. The cached list reuses the page metadata of its first
 * row for the whole list. Remote results are converted item by item through
 * toNominationTeamMember.
 */
package com.quaralio.lite_android.interactors

import app.data.response.PagedList
import app.lite.core.repository.NominationTeamMemberSource
import app.mapPagedList as mapItems
import app.remote.EmployeeRepository
import app.teamIdToLong
import app.toNominationTeamMember
import com.quaralio.lite_android.database.dao.TeamMemberDao
import com.quaralio.lite_android.ui.nomination.list.NominationTeamMember
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetNominationUsersInteractorImpl(
    private val usersDataSource: EmployeeRepository,
    private val teamMemberDao: TeamMemberDao
) : NominationTeamMemberSource {
    // Yields null when the cache holds no page info.
    override suspend fun getNominationTeamMembers(): PagedList<NominationTeamMember>? {
        // The DAO read runs on the IO dispatcher, off the caller's thread.
        return withContext(Dispatchers.IO) {
            val users = teamMemberDao.findAll()
            // Page info comes only from the first row, so an empty table, or a first row without
            // pageInfo, gives null even if later rows have it.
            users.firstOrNull()?.pageInfo?.let {
                // Every cached member starts unchecked, whatever was selected before.
                PagedList(
                    users.map { user ->
                        NominationTeamMember(
                            id = user.id,
                            teamId = user.teamId.teamIdToLong(),
                            fullName = user.fullName ?: "",
                            email = user.email ?: "",
                            coverImage = user.coverImage ?: "",
                            position = user.position ?: "",
                            profileImage = user.profileImage ?: "",
                            isManager = user.isManager ?: false,
                            city = user.city ?: "",
                            state = user.state ?: "",
                            address = user.address ?: "",
                            initials = user.initials ?: "",
                            solterex = user.solterex,
                            checked = false,
                            slug = user.slug ?: ""
                        )
                    },
                    hasMorePage = it.hasMorePage,
                    totalCount = it.totalCount
                )
            }
        }
    }

    override suspend fun searchNominationTeamMembers(
        page: Int,
        teamId: Long?,
        query: String
    ): PagedList<NominationTeamMember> {
        // Unlike the cached path, this never returns null, and a failing remote call throws to the
        // caller, since nothing here catches it.
        return usersDataSource.searchEmployees(page, teamId, query).mapItems { user -> user.toNominationTeamMember() }
    }

    override suspend fun getNominationTeamMembersPage(page: Int, teamId: Long?): PagedList<NominationTeamMember> {
        // This is the same search as searchNominationTeamMembers with an empty query, so members are
        // listed by page and team alone.
        return usersDataSource.searchEmployees(page, teamId, "").mapItems { user -> user.toNominationTeamMember() }
    }
}
