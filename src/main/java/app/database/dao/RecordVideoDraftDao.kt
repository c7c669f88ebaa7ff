/*
 * Declares storage for record-video drafts, where insertOrUpdate retries a conflicting insert as
 * an update of the same object.
 */
package app.database.dao

interface RecordVideoDraftDao {

    suspend fun insert(recordVideoDraft: RecordVideoDraft): Long

    suspend fun update(recordVideoDraft: RecordVideoDraft)

    // 插入返回 -1 表示记录已存在，改为更新
    suspend fun insertOrUpdate(recordVideoDraft: RecordVideoDraft) {
        if (insert(recordVideoDraft) == -1L) update(recordVideoDraft)
    }
}
