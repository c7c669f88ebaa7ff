package app.database.dao

import app.draft.RecordVideoDraft

interface ProfileDao {

    /**
     * Profiles are stored as RecordVideoDraft values, addressed by string id.
     */
    suspend fun loadProfile(id: String): RecordVideoDraft?

    suspend fun insertProfile(profile: RecordVideoDraft)

    suspend fun updateProfile(profile: RecordVideoDraft)
}
