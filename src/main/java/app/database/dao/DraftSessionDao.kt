package app.database.dao

import app.draft.SurpriseDraft
import kotlinx.coroutines.flow.Flow

/**
 * DAO contract for SurpriseDraft sessions. The other methods suspend, while observeSessionById
 * returns a Flow.
 */
interface DraftSessionDao {
    suspend fun getSessionById(id: String): SurpriseDraft?

    suspend fun insertSession(surpriseDraft: SurpriseDraft)

    fun observeSessionById(id: String): Flow<SurpriseDraft?>

    suspend fun updateSession(surpriseDraft: SurpriseDraft)
}
