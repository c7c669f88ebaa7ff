/*
 * Loads the members of the current user's team and removes the current user from the result. The
 * team id comes from the environment in preferences. Without an environment or a team id, the list
 * stays empty and no remote call is made. The removal uses MemberIdMatcher, which compares each
 * member id with the user id from preferences.
 */
package com.quaralio.lite_android.interactors

import app.lite.core.repository.TeamMemberSource
import app.prefs.AppPreferences
import app.prefs.PrefsUser
import app.remote.TeamRepository
import com.quaralio.lite_android.io.model.nomination.TeamMember
import java.util.function.Predicate

class GetEmployeesInteractorImpl (
    private val dataSource: TeamRepository,
    private val preferencesProvider: AppPreferences
): TeamMemberSource {

    override suspend fun getTeamMembers(): List<TeamMember> {
        val currentUser = preferencesProvider.getEnvironment()
        val teamId = currentUser?.teamId
        val teamMembers =
            if (currentUser != null && teamId != null)
                // The result is copied into a mutable list so that removeIf can change it.
                dataSource.getTeamMembers(0,
                    teamId.toLong()).toMutableList()
            else
                mutableListOf()

        // We need to exclude the current logged in user from the list of team members
        val currentUserId = preferencesProvider.getEnvironment()
        // removeIf drops every member whose id matches, so duplicate entries of the user are all
        // removed.
        teamMembers.removeIf(MemberIdMatcher(currentUserId))
        return teamMembers
    }

    class MemberIdMatcher(private val prefsUser: PrefsUser?) : Predicate<TeamMember> {
        override fun test(element: TeamMember): Boolean {
            val memberId = element.id
            // If there is no environment or userId is null, the predicate returns false and no
            // member is removed.
            val userId = prefsUser?.userId ?: return false
            return memberId == userId
        }

    }

}
