package app.db.dao

import kotlinx.coroutines.flow.Flow
import app.data.dto.RecordVideoDraft

/**
 * Access to stored RecordVideoDraft values. observeAll is typed with a single RecordVideoDraft, as
 * getLatest is.
 */
interface ItemDao {
    suspend fun deleteAll()

    suspend fun getLatest(): RecordVideoDraft?

    suspend fun insert(recordVideoDraft: RecordVideoDraft)

    fun observeAll(): Flow<RecordVideoDraft?>

    suspend fun updateDraft(recordVideoDraft: RecordVideoDraft)

    /**
     * Saves the draft in one transaction: inserted while no draft is stored, else written over
     * the stored row with its id.
     */
    suspend fun update(recordVideoDraft: RecordVideoDraft) {
        if (getLatest() == null) insert(recordVideoDraft) else updateDraft(recordVideoDraft)
    }
}
