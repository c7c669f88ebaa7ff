package app.remote

import com.quaralio.lite_android.io.model.MentionOutputDTO
import com.quaralio.lite_android.io.model.feed.ParentNomination
import com.quaralio.lite_android.io.model.nomination.TeamMember

import api.request.CreateNominationRequest
import app.data.response.NominateResponse
import app.nomination.create.habits.HabitCategory


import androidx.lifecycle.MutableLiveData

/**
 * Team calls. Only observeTeams returns its value directly, with no continuation.
 */
interface TeamRepository {
    /**
     * The nomination text and its mention list are sent together for one team.
     */
    suspend fun createNomination(teamId: Long, message: String, mentions: List<MentionOutputDTO>): ParentNomination

    suspend fun createTeam(createNominationRequest: CreateNominationRequest): NominateResponse

    suspend fun getTeamMembers(teamId: Long, userId: Long): List<TeamMember>

    suspend fun getTeams(loadFromNet: Boolean): List<HabitCategory>

    fun observeTeams(): MutableLiveData<List<HabitCategory>>
}
