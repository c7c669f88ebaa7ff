package app.domain.repository

import kotlinx.coroutines.flow.Flow
import app.user.other.OtherUserData


interface TeamMemberStore {

    suspend fun saveMember(member: OtherUserData)

    /**
     * Unlike saveMember, this takes no continuation and returns its value directly.
     */
    fun observeMember(userId: Long): Flow<OtherUserData?>
}
