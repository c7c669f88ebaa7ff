package app.remote

import app.surprise.ManagerSurpriseBoxInfo



interface CommentRepository {
    suspend fun deleteComment(id: Long)

    /**
     * Pages with an optional limit and cursor; items are ManagerSurpriseBoxInfo.
     */
    suspend fun getComments(limit: Int?, cursor: Long?): List<ManagerSurpriseBoxInfo>

    suspend fun updateCount(id: Long, count: Int)
}
