/*
 * Declares storage for comments and their surprise references, with default methods that fall back
 * from insert to update on conflict.
 */
package app.database.dao

interface CommentsDao {

    suspend fun insert(comment: Comment): Long

    suspend fun update(comment: Comment)

    suspend fun insertSurpriseRefs(surpriseRefs: List<CommentSurpriseRef>): List<Long>

    suspend fun updateSurpriseRefs(surpriseRefs: List<CommentSurpriseRef>)

    // 插入返回 -1 表示记录已存在，改为更新
    suspend fun insertOrUpdate(comment: Comment) {
        if (insert(comment) == -1L) update(comment)
    }

    /**
     * One -1 among the returned ids updates the whole list, including rows that did insert; an
     * empty list updates nothing.
     */
    suspend fun insertOrUpdateSurpriseRef(surpriseRefs: List<CommentSurpriseRef>) {
        if (insertSurpriseRefs(surpriseRefs).contains(-1L)) updateSurpriseRefs(surpriseRefs)
    }
}
