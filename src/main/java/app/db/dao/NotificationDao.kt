package app.db.dao

import app.data.dto.NotificationEntity



/**
 * Notifications are handled as a whole set: read all, delete all, insert a list.
 */
interface NotificationDao {
    suspend fun getAll(): List<NotificationEntity>

    suspend fun deleteAll()

    suspend fun insertAll(list: List<NotificationEntity>)
}
