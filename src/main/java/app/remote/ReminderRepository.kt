package app.remote

import app.feed.model.CreatedPost



/**
 * The same save, delete, list and sync calls, here for CreatedPost items.
 */
interface ReminderRepository {
    suspend fun deleteReminder(createdPost: CreatedPost)

    suspend fun getReminders(): List<CreatedPost>

    suspend fun saveReminder(createdPost: CreatedPost)

    suspend fun sync()
}
