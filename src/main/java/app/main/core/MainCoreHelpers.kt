package app.main.core

import com.quaralio.lite_android.io.model.nomination.TeamMember
import com.quaralio.lite_android.ui.nomination.list.NominationTeamMember

/*
 * Top-level helpers that lite screens import from app.main.core.
 */

/** Both hold the same items, in any order. */
fun <T> Collection<T>.hasSameItems(other: Collection<T>): Boolean =
    size == other.size && containsAll(other) && other.containsAll(this)

/** The members as a post's tagged team members: the slug is the username mentions show. */
fun List<NominationTeamMember>.mapToTeamMember(): List<TeamMember> = map {
    TeamMember(
        it.id, it.teamId, it.fullName, it.email, it.coverImage, it.position, it.profileImage,
        it.isManager, it.city, it.state, it.address, it.initials, it.solterex, it.checked, it.slug
    )
}
