/*
 * Loads a team member's profile by id within the current user's team and wraps the outcome in
 * Result2.
 */
package com.quaralio.lite_android.interactors.users

import app.profile.data.ProfileRepository
import app.lite.core.repository.event.EventSummarySource
import app.profile3.UserProfile
import app.network.api.TeamApi
import app.shared.core.toUserProfile
import app.animation.Result2
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class TeamMemberGetUserProfileInteractor(
    private val teamsApi: TeamApi,
    private val myProfileInteractor : ProfileRepository
) :
    EventSummarySource {

    override suspend fun fetchEventSummary(id: Long): Result2<UserProfile> {
        // Any throwable from the profile lookup, the team API call or the mapping becomes a
        // Failure instead of propagating.
        return try {
            // Suspends until the profile flow emits its first non-null value, which supplies the
            // team id for the API call.
            val profile= myProfileInteractor.observeProfile().filterNotNull().first()
            val teamId=profile.teamId
            Result2.Success(teamsApi.getTeamMember(teamId,id).toUserProfile())
        } catch (t: Throwable) {
            Result2.Failure(t)
        }
    }
}
