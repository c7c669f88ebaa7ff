/*
 * Declares surprise-draft storage, where insertOrUpdate runs insert and then update only on
 * conflict.
 */
package app.database.dao

interface SurpriseDraftDao {

    suspend fun insert(surpriseDraft: SurpriseDraft): Long

    suspend fun update(surpriseDraft: SurpriseDraft)

    // 插入返回 -1 表示记录已存在，改为更新
    suspend fun insertOrUpdate(surpriseDraft: SurpriseDraft) {
        if (insert(surpriseDraft) == -1L) update(surpriseDraft)
    }
}
