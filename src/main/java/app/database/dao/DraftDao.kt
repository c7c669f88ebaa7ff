/*
 * Declares draft storage keyed by a string, with a delete across related tables and an
 * insert-or-update fallback.
 */
package app.database.dao

interface DraftDao {

    suspend fun insert(draft: Draft): Long

    suspend fun update(draft: Draft)

    suspend fun deleteByKey(key: String)

    suspend fun deleteSurpriseDraftsByKey(key: String)

    suspend fun deleteRecordVideoDraftsByKey(key: String)

    /**
     * Surprise and record-video drafts under the key go first, and the draft row itself last.
     */
    suspend fun deleteDraft(key: String) {
        deleteSurpriseDraftsByKey(key)
        deleteRecordVideoDraftsByKey(key)
        deleteByKey(key)
    }

    // 插入返回 -1 表示记录已存在，改为更新
    suspend fun insertOrUpdate(draft: Draft) {
        if (insert(draft) == -1L) update(draft)
    }
}
