package app

import com.quaralio.lite_android.io.model.nomination.TeamMember
import com.quaralio.lite_android.ui.nomination.list.NominationTeamMember

/**
 * The nomination's candidates as the team members a created nomination keeps.
 */
fun candidateIds(candidates: List<NominationTeamMember>): List<TeamMember> = candidates.map {
    TeamMember(it.id, it.teamId, it.fullName, it.email, it.coverImage, it.position, it.profileImage, it.isManager,
        it.city, it.state, it.address, it.initials, it.solterex, it.checked, it.slug)
}
