package app.lite.core.repository

import com.quaralio.lite_android.io.model.nomination.TeamMember



/**
 * Delivers the full team member list through the continuation.
 */
interface TeamMemberSource {
    suspend fun getTeamMembers(): List<TeamMember>
}
