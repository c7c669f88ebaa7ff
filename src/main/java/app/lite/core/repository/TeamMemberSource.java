package app.lite.core.repository;

import com.quaralio.lite_android.io.model.nomination.TeamMember;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Delivers the full team member list through the continuation.
 */
public interface TeamMemberSource {
    Object getTeamMembers(Continuation<? super List<TeamMember>> continuation);
}
