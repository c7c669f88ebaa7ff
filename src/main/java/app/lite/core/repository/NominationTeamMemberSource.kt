package app.lite.core.repository

import app.data.response.PagedList

import com.quaralio.lite_android.ui.nomination.list.NominationTeamMember


interface NominationTeamMemberSource {

    suspend fun getNominationTeamMembers(): PagedList<NominationTeamMember>?

    /**
     * Unlike the search and list calls' siblings, the page size here is a required int, while
     * after may be null.
     */
    suspend fun getNominationTeamMembersPage(pageSize: Int, after: Long?): PagedList<NominationTeamMember>

    suspend fun searchNominationTeamMembers(pageSize: Int, after: Long?, query: String): PagedList<NominationTeamMember>
}
