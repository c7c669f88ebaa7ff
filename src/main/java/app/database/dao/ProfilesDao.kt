/*
 * Declares user profile storage that turns a rejected insert into an update.
 */
package app.database.dao

interface ProfilesDao {

    suspend fun insert(user: User): Long

    suspend fun update(user: User)

    // 插入返回 -1 表示记录已存在，改为更新
    suspend fun insertOrUpdate(user: User) {
        if (insert(user) == -1L) update(user)
    }
}
