package app.lite.core.repository;

import app.data.response.PagedList;

import com.quaralio.lite_android.ui.nomination.list.NominationTeamMember;

import kotlin.coroutines.Continuation;

public interface NominationTeamMemberSource {

    Object getNominationTeamMembers(Continuation<? super PagedList<NominationTeamMember>> continuation);

    /**
     * Unlike the search and list calls' siblings, the page size here is a required int, while
     * after may be null.
     */
    Object getNominationTeamMembersPage(int pageSize, Long after, Continuation<? super PagedList<NominationTeamMember>> continuation);

    Object searchNominationTeamMembers(int pageSize, Long after, String query, Continuation<? super PagedList<NominationTeamMember>> continuation);
}
